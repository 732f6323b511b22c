/*
 * Names the app's pages as enum constants, 28 of them. The companion's getAllPages returns every
 * constant in declaration order, which is the same set and order that values() gives, built as a
 * new array on each call.
 */
package com.draroza.library

enum class AppPage {
    APP_ORDER_VIE, //出车接单
    APP_DEPARTURE, //出车
    APP_COLLECTION, //收车
    APP_SET_REMINDTYPE, //播报提醒类型设置
    APP_ASSESS_STATISTICS, //我的-默认我的界面
    APP_PASSENGER_EVALUATION, //我的-乘客评价
    APP_PROTOCOL_RULES, //协议规则
    APP_CAR_INVENTORY, //车辆盘库
    APP_SYSTEM_MESSAGES, //消息列表
    APP_HELP, //帮助
    APP_LISTENING_DETECTION, //听辩设置
    APP_CONTACT_CUSTOMERSERVICE, //联系客服
    APP_UPDATE_PW, //修改密码
    APP_BROADCAST_SET, //播报设置
    APP_ABOUT, //关于
    APP_ORDER_PICKUP, //去接乘
    APP_ORDER_WAIT, //等待接乘
    APP_ORDER_DEPART, //订单开始
    APP_ORDER_ARRIVE, //订单送达
    APP_ORDER_CONFIRMFARE, //确定费用
    APP_ORDER_COMCOMPLAIN, //投诉
    APP_ORDER_FARE_DETAIL, //费用明细
    APP_ORDER_DETAIL, //订单详情
    APP_ORDER_CANCEL,//取消订单
    APP_ORDER_NAVIGATION_FULL,//导航全览
    APP_CONTACT_PASSENGERS,//电话乘客
    APP_NOTICE,       //公告页
    APP_INVENTORY;      //盘库
    companion object {
        /**
         * The list is written out by hand, so a constant added to the enum is missing from this
         * result until it is also added here.
         */
        fun getAllPages(): Array<AppPage> {
            // The order matches the declarations above, so element i of the returned array has
            // ordinal i. For example, index 0 is APP_ORDER_VIE and index 27 is APP_INVENTORY.
            return arrayOf(APP_ORDER_VIE, APP_DEPARTURE, APP_COLLECTION,APP_SET_REMINDTYPE,APP_ASSESS_STATISTICS,
                APP_PASSENGER_EVALUATION, APP_PROTOCOL_RULES,APP_CAR_INVENTORY,APP_SYSTEM_MESSAGES,APP_HELP,
                APP_LISTENING_DETECTION,APP_CONTACT_CUSTOMERSERVICE,APP_UPDATE_PW,APP_BROADCAST_SET,APP_ABOUT,
                APP_ORDER_PICKUP, APP_ORDER_WAIT,APP_ORDER_DEPART,APP_ORDER_ARRIVE,
                APP_ORDER_CONFIRMFARE, APP_ORDER_COMCOMPLAIN, APP_ORDER_FARE_DETAIL,APP_ORDER_DETAIL,APP_ORDER_CANCEL,
                APP_ORDER_NAVIGATION_FULL,APP_CONTACT_PASSENGERS,APP_NOTICE,APP_INVENTORY)
        }
    }
}
