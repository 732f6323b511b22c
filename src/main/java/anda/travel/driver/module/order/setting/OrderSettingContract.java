/*
 * Defines the two sides of the order listening settings screen. The Presenter receives user
 * actions: picking or clearing the reservation start and end times, choosing a remind type, and
 * saving. The View receives the resulting time texts, the remind switch position, the tag
 * visibility and the save-success callback.
 */
package anda.travel.driver.module.order.setting;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.config.RemindType;

import android.content.Context;

/**
 * des:订单监听设置契约类
 */
public interface OrderSettingContract {

    interface Presenter extends IBasePresenter {

        /**
         * 清除reminde类型为预约时的开始时间item
         */
        void clearStartTime();

        /**
         * 显示开始时间选择器
         */
        void showStartTimePicker();

        /**
         * 设置remind类型
         */
        void setRemindType(RemindType remindType);

        /**
         * 设置是否在设置界面
         */
        void setIsOnSetting(boolean isOnSetting);

        /**
         * 保存设置
         */
        void saveSetting();

        /**
         * 显示结束时间选择器
         */
        void showEndTimePicker();

        /**
         * 清除reminde类型为预约时的结束时间item
         */
        void clearEndTime();

    }

    /**
     * setTagVisibility gets the raw type value, which the fragment compares with
     * RemindType.REALTIME.getType().
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 设置提示语视图是否显示
         */
        void setTagVisibility(int remindType);

        /**
         * 设置文本
         */
        void setStartTime(String time);

        /**
         * 设置文本
         */
        void setEndTime(String time);

        /**
         * 设置提醒类型view的位置
         * 0代表实时提醒，1代表预约提醒，2代表提醒所有
         *
         * @param position 位置index
         */
        void setRemindPosition(int position);

        /**
         * The presenter uses this as the owner of its time picker dialogs.
         */
        Context getContext();

        /**
         * 保存设置的回调
         */
        void onSaveSuccess();

    }
}
