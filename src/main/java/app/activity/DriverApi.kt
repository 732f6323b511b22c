/*
 * Declares the Retrofit service contract that the driver app uses to reach its backend. It covers
 * login, SMS and password flows, the order lifecycle from accepting through departing, arriving,
 * pickup and fare confirmation, home-page, message and statistics queries, file and
 * inspection-image uploads, vehicle inventory lookups, and message receipts. Retrofit builds the
 * implementation. Each method returns an RxJava Observable, and the request runs when that
 * Observable is subscribed. Every method is a POST and sends the header "urlname:lycx-driver".
 * Parameters go as form fields, a raw RequestBody or multipart parts, depending on the method.
 */
package app.activity

import com.draroza.library.bean.ACKEntity
import com.draroza.library.bean.AnnouncementEntity
import com.draroza.library.bean.AssessmentStatisticsEntity
import com.draroza.library.bean.ComplainTagEntity
import com.draroza.library.bean.ComplaintStatusEntity
import com.draroza.library.bean.DriverEntity
import com.draroza.library.bean.DriverInfoEntity
import com.draroza.library.bean.FeeRulesEntity
import com.draroza.library.bean.FindCarByVinEntity
import com.draroza.library.bean.HomeInfoEntity
import com.draroza.library.bean.HomeOrderStatusEntity
import com.draroza.library.bean.InventoryDetailEntity
import com.draroza.library.bean.InventoryPlanEntity
import com.draroza.library.bean.ListeningInfoEntity
import com.draroza.library.bean.LoginEntity
import com.draroza.library.bean.OrderCancleEntity
import com.draroza.library.bean.OrderEntity
import com.draroza.library.bean.OrderFeeDetailEntity
import com.draroza.library.bean.OrderListEntity
import com.draroza.library.bean.OrderPriceEntity
import com.draroza.library.bean.PassengerEvaluationEntity
import com.draroza.library.bean.SockectEntity
import com.draroza.library.bean.SystemMsgEntity
import com.draroza.library.bean.UploadCarImageEntity
import com.draroza.library.bean.UploadEntity
import com.draroza.library.bean.VersionUpdateEntity

import app.common.DriverSessionStore

import io.reactivex.Observable

import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Methods typed Observable<Response<T>> emit the response for any HTTP status, so callers must
 * check success and the body themselves. The others emit only the parsed body and signal an error
 * otherwise. Kotlin default arguments apply only when a Kotlin caller omits them. For example,
 * reqCancelOrderTag and reqComplainTag hit the same path and differ only by the default tagType, 4
 * versus 2. reqListeningInfo reads DriverSessionStore.adCode each time it is called without an
 * argument. A null typeTime in getFeeRules leaves that form field out of the request.
 */
interface DriverApi {
    /**
     * 登录
     * @param params Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/login")
    fun login(@FieldMap params: HashMap<String, String>): Observable<LoginEntity>


    /**
     * 获取司机信息
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxcrm/app/customer/wyc/driver/info")
    fun getDriverInfo(): Observable<DriverInfoEntity>


    /**
     * 验证司机手机号和身份证是否存在
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/checkIdentity")
    fun checkIdentity(@Field("account") phone: String, @Field("identity") identityCard: String): Observable<String>

    /**
     * 校验短信验证码
     * @param params Map<String, String> 参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/checkSmsCode")
    fun checkSmsCode(@FieldMap params: HashMap<String, String>): Observable<DriverEntity>


    /**
     * 验证密码
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/checkPasswrod")
    fun checkPassword(@FieldMap params: HashMap<String, String>): Observable<String>


    /**
     * 更新密码
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/updatePasswrod")
    fun updatePassword(@FieldMap params: HashMap<String, String>): Observable<String>

    /**
     * 发送短信验证码
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/getSmsCod")
    fun reqSendSMSCode(@Field("mobile") mobile: String, @Field("type") type: Int = 3): Observable<String>

    /**
     * 短信修改密码
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/smsUpdatePassword")
    fun updatePasswordBySms(@FieldMap params: HashMap<String, String>): Observable<String>



    /**
     * 检查版本更新
     */
    @Headers("urlname:lycx-driver")
    @POST("lycx-app-service/app/version/checkUpdate")
    fun checkUpdate(@Body params: RequestBody): Observable<Response<VersionUpdateEntity>>



    /**
     * 获取订单列表
     * @param current Int
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/getOrderList")
    fun getOrderList(@Field("current")current:Int): Observable<Collection<OrderListEntity>>



    /**
     * 获取系统消息列表
     * @param page Int
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/pushMessageList")
    fun getPushMessageList(@Field("page")page:Int): Observable<SystemMsgEntity>



    /**
     * 获取订单状态
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxwyc/app/driver/order/homepage/status")
    fun getOrderHomeStatus(): Observable<HomeOrderStatusEntity>



    /**
     * 获取订单详情
     * @param orderId String
     * @param versionCode Int
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/detail")
    fun getOrderDetail(@Field("orderId")orderId:String,@Field("versionCode")versionCode:Int): Observable<OrderEntity>




    /**
     * 获取首页信息(统计和听单信息)
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxwyc/app/driver/getHomepageDetail")
    fun getHomepageDetail(): Observable<HomeInfoEntity>



    /**
     * 获取司机评价数量
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxwyc/app/driver/rate/count")
    fun getRateCount(): Observable<PassengerEvaluationEntity>




    /**
     * 获取司机是否出车状态
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxwyc/app/driver/outCar/outCar")
    fun getOutCar(): Observable<String>


    /**
     * 获取司机取消订单标签数据
     * @param identity 角色
     * @param tagType  标签类型
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxocs/app/tag/getTagsByType")
    fun reqCancelOrderTag(@Field("identity") identity: Int = 2,@Field("tagType")tagType:Int = 4): Observable<List<OrderCancleEntity>>


    /**
     * 获取司机申诉标签数据
     * @param identity 角色
     * @param tagType  标签类型
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxocs/app/tag/getTagsByType")
    fun reqComplainTag(@Field("identity") identity: Int = 2,@Field("tagType")tagType:Int = 2): Observable<List<ComplainTagEntity>>


    /**
     * 取消订单
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/cancel")
    fun cancelOrder(@FieldMap params: HashMap<String, String>): Observable<Response<String>>


    /**
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/asn")
    fun assignOrder(@FieldMap params: HashMap<String, String>): Observable<OrderEntity>




    /**
    获取订单预计费用
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/order/orderFareForecast")
    fun getOrderFareForecast(@Field("orderId") orderId: String): Observable<OrderPriceEntity>



    /**
     * 获取订单投诉状态
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/complain/status")
    fun getComplainStatus(@Field("orderId") orderId: String): Observable<Response<ComplaintStatusEntity>>





    /**
     * 司机接单
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/wait")
    fun waitOrder(@FieldMap params: HashMap<String, String>): Observable<OrderEntity>



    /**
     * 上传文件
     * @param files 文件列表
     */
    @Multipart
    @Headers("urlname:lycx-driver")
    @POST("lycx-app-service/app/common/uploadFile")
    fun uploadFiles(@Part files: List<MultipartBody.Part>): Observable<UploadEntity>




    /**
     * 上传验车图片
     * @param files 图片列表
     */
    @Multipart
    @Headers("urlname:lycx-driver")
    @POST("lycxasset/sys-attachment/uploadByType/103")
    fun uploadCarImages(@Part files: List<MultipartBody.Part>): Observable<List<UploadCarImageEntity>>




    /**
     * 提交验车数据
     * @param params 请求体
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxasset/asset-check-records/save")
    fun saveCarCheckRecord(@Body params: RequestBody): Observable<String>





    /**
     * 上传检测报告信息
     * @param params 请求体
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxcrm/app/customer/wyc/driver/uploadExaminingReport")
    fun uploadExaminingReport(@Body params: RequestBody): Observable<String>



    /**
     * 根据VIN查询车辆信息
     * @param params 请求体
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxasset/asset-check-records/findCarByVin")
    fun findCarByVin(@Body params: RequestBody): Observable<FindCarByVinEntity>




    /**
     * 获取车辆盘点计划列表
     * @param params 请求体
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxasset/asset-inventory-plan/pageByWx")
    fun getInventoryPlan(@Body params: RequestBody): Observable<InventoryPlanEntity>





    /**
     * 获取车辆盘点计划详情
     * @param params 请求体
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxasset/asset-inventory-plan/getPlanDetail")
    fun getInventoryDetail(@Body params: RequestBody): Observable<InventoryDetailEntity>





    /**
     * 司机出发
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/depart")
    fun departOrder(@FieldMap params: HashMap<String, String>): Observable<OrderEntity>



    /**
     * 司机到达
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/arrive")
    fun arriveOrder(@FieldMap params: HashMap<String, String>): Observable<OrderEntity>



    /**
     * 司机接到乘客
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/pickup")
    fun pickupOrder(@FieldMap params: HashMap<String, String>): Observable<OrderEntity>



    /**
     * 获取行程费用明细
     * @param orderId String
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/fare/detail")
    fun getFareDetail(@Field("orderId") orderId: String): Observable<OrderFeeDetailEntity>



    /**
     * 获取计费规则
     * @param orderId String
     * @param typeTime Int?
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/order/fare/rule")
    fun getFeeRules(@Field("orderId") orderId: String,@Field("typeTime") typeTime:Int?): Observable<List<FeeRulesEntity>>




    /**
     * 司机确认费用
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/confirmFare")
    fun confirmFare(@FieldMap params: HashMap<String, String>): Observable<OrderEntity>



    /**
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/vie")
    fun viewOrder(@FieldMap params: HashMap<String, String>): Observable<String>



    /**
     * 司机投诉乘客
     * @param orderId String, commentTag String,remark  String, identity String
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/addOrderComComplain")
    fun reqComplainOrder(@Field("orderId") orderId: String,@Field("commentTag")commentTag:String,@Field("remark")remark:String = "",@Field("identity")identity:String = "2"): Observable<Response<String>>



    /**
     * 设置出车状态
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/outCar/startOutCar")
    fun startOutCar(@FieldMap params: HashMap<String, String>): Observable<String>



    /**
     * 设置取消出车状态
     * @param Map<String, String>参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/outCar/stopOutCar")
    fun stopOutCar(@FieldMap params: HashMap<String, String>): Observable<String>



    /**
     * 检测健康码是否上传
     * @param orderId String
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/common/healthCode/isUploaded")
    fun isHealthCodeUploaded(@Field("orderId") orderId: String): Observable<String>



    /**
     * 上传健康码
     * @param file 健康码图片
     * @param orderId Long
     * @param temp Double
     */
    @Headers("urlname:lycx-driver")
    @Multipart
    @POST("lycxwyc/app/common/healthCode/upload")
    fun uploadHealthCode(@Part file: MultipartBody.Part?, @Part("orderId") orderId:Long,@Part("temp")temp: Double): Observable<String>



    /**
     * 获取绩效考核统计
     * @param startTime String
     * @param endTime String
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/work/workstats")
    fun getWorkStatistics(@Field("startTime") startTime: String,@Field("endTime")endTime:String): Observable<AssessmentStatisticsEntity>





    /**
     * 查询司机进行中的订单
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxwyc/app/driver/queryUnderwayOrderByDriverId")
    fun getUnderwayOrder(): Observable<SockectEntity>



    /**
     * 获取司机的听单类型
     * @param adcode String
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/getRemindType")
    fun reqListeningInfo(@Field("adcode") adcode: String = DriverSessionStore.adCode): Observable<ListeningInfoEntity>



    /**
     * 司机确认消息回执
     * @param Map<String, String> 参数
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/confirmMessage")
    fun confirmMessage(@FieldMap params: HashMap<String, String>): Observable<Response<Any>>


    /**
     * 消息回执
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/common/messageAck")
    fun ackMessage(@Field("ackId") ackId: String): Observable<Response<ACKEntity>>


    /**
     * 设置司机的听单类型
     */
    @Headers("urlname:lycx-driver")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/setRemindType")
    fun setRemindType(
        @Field("remindType") remindType: Int,
        @Field("appointTimeStart") appointTimeStart: String,
        @Field("appointTimeEnd") appointTimeEnd: String,
    ): Observable<Response<String>>



    /**
     * 公告
     */
    @Headers("urlname:lycx-driver")
    @POST("lycxwyc/app/driver/getAnnouncementList")
    fun getAnnouncementList(): Observable<Collection<AnnouncementEntity>>




}
