/*
 * Heartbeat report envelope: type, code, message, success flag and an empty data object.
 */
package com.draroza.library.bean

// 运行中上报心跳
class HeartReportBean(

    var type: Int?,
    var data: DataBean?,
    var message: String?,
    var code: Int?,
    var success: Boolean?
) {

    class DataBean {

    }
}
