/*
 * Envelope with a code, message, success flag and type around one location sample. The sample
 * carries the position, heading, speed and mileage, the app and order state, and the ids that tie
 * it to a driver, order, passenger and vehicle.
 */
package com.draroza.library.bean

class UploadLocationEntity {
    var code: Int? = null
    var data: Data? = null
    var message: String? = null
    var success: Boolean? = null
    var type: Int? = null

    /**
     * Unlike the nullable fields, appStatus, depend and orderStatus default to 0 and isListen
     * defaults to 2. An unfilled sample therefore reads as an app in the background, a non-Amap
     * source, no active service and an invalid upload kind.
     */
    class Data {
        /**
         * 行政区域编号
         */
        var adcode: String? = null

        /**
         * 方向角，正北方向顺时针旋转的角度，范围[0,360]
         */
        var angle: Float? = null

        /**
         * App前后台状态，0:后台或者没开app，1:前台
         */
        var appStatus = 0

        /**
         * 记录来源 高德1还是其他0
         */
        var depend = 0

        /**
         * 登录车机上传的driverUuid uuid编码
         */
        var driverUuid: String? = null

        /**
         * 纬度，精度：6位小数
         */
        var lat: Double? = null

        /**
         * 经度，精度：6位小数
         */
        var lng: Double? = null

        /**
         * 里程, 单位:千米
         */
        var mileage: Double? = null

        /**
         * 订单状态，1：服务中，0：无服务
         */
        var orderStatus = 0

        /**
         * 订单中心创建订单之后返回的orderUuid uuid编码
         */
        var orderUuid: String? = null

        /**
         * paasenger-options, 订单中心创建订单之后返回的passengerUuid uuid编码
         */
        var passengerUuid: String? = null

        /**
         * 速度, 单位:千米/小时
         */
        var speed: Float? = null

        /**
         * 上传时间 毫秒级别的时间戳
         */
        var uploadTime: Long? = null

        /**
         * 登录车机上传的vehLvUuid uuid编码
         */
        var vehLvUuid: String? = null

        /**
         * 绑定的车机id或者pc上传的ver_code
         */
        var vehicleUuid: String? = null

        /**
         * 0定位上传，1订阅上传，订单中心主动调用接口上传，2(默认值)是无效
         */
        var isListen = 2
    }
}
