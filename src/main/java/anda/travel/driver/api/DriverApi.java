/*
 * Retrofit interface for the driver's account, work status, wallet, feedback, rating and file
 * upload calls. Each method is a POST whose relative path is resolved against the Retrofit
 * instance's base URL, and whose Observable sends the request when subscribed. @FormUrlEncoded
 * methods send their @Field or @FieldMap values as a form body. The two @Multipart methods send a
 * named text part plus a file part. Every method with the urlname:lycx header has a path starting
 * with lycx, and the token/, common/ and config/ paths carry no such header.
 */
package anda.travel.driver.api;

import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.data.entity.BillEntity;
import anda.travel.driver.data.entity.CancelReasonEntity;
import anda.travel.driver.data.entity.CashSettingEntity;
import anda.travel.driver.data.entity.CheckStatusLYEntity;
import anda.travel.driver.data.entity.CommentEntity;
import anda.travel.driver.data.entity.ComplainEntity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.EvaluateEntity;
import anda.travel.driver.data.entity.FeedBackEntity;
import anda.travel.driver.data.entity.HomeEntity;
import anda.travel.driver.data.entity.MessageEntity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.entity.PayTypeEntity;
import anda.travel.driver.data.entity.ProblemEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.entity.TaskDetailEntity;
import anda.travel.driver.data.entity.TaskListEntity;
import anda.travel.driver.data.entity.ToggleConfigEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.data.entity.WithdrawalDetailsEntity;
import anda.travel.driver.data.entity.WithdrawaleRecordEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface DriverApi {

    // region [User]

    /**
     * 获取用户信息
     *
     * @return DriverEntity
     */
    @Headers("urlname:lycx")
    @POST("lycxcrm/app/customer/wyc/driver/info")
    Observable<DriverEntity> getUserInfo();

    /**
     * 获取提醒类型
     *
     * @param adcode 城市编码
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/getRemindType")
    Observable<CheckStatusLYEntity> getRemindType(@Field("adcode") String adcode);

    /**
     * 设置提醒类型
     *
     * @param remindType 操作类型
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/setRemindType")
    Observable<String> setRemindType(@Field("remindType") int remindType, @Field("appointTimeStart") String startTime, @Field("appointTimeEnd") String endTime);

    /**
     * 修改密码
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/updatePasswrod")
    Observable<String> updatePassword(@FieldMap HashMap<String, String> params);

    /**
     * 注销
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/logout")
    Observable<String> logout(@FieldMap HashMap<String, String> params);

    /**
     * 校验验证码
     *
     * @param mobile mobile
     * @param code   code
     */
    @FormUrlEncoded
    @POST("common/idCode/check")
    Observable<String> checkIdCode(@Field("mobile") String mobile, @Field("identifyCode") String code, @Field("type") int type);

    /**
     * 根据手机号获取验证码
     *
     * @param mobile 手机号
     * @param type   类型
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/getSmsCod")
    Observable<String> getSmsCode(@Field("mobile") String mobile, @Field("type") int type);

    /**
     * 验证密码是否正确
     *
     * @return string
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/checkPasswrod")
    Observable<String> checkPassword(@FieldMap HashMap<String, String> params);

    /**
     * 校验账号身份
     *
     * @return string
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/checkIdentity")
    Observable<String> validate(@Field("account") String username, @Field("identity") String type);

    /**
     * 使用验证码登录
     *
     * @return dirver
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/checkSmsCode")
    Observable<DriverEntity> checkAndLogin(@FieldMap HashMap<String, String> params);

    /**
     * 根据验证码修改密码
     *
     * @return string
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxcrm/app/customer/wyc/driver/smsUpdatePassword")
    Observable<String> smsUpdatePassword(@FieldMap HashMap<String, String> params);

    /**
     * 检查版本更新
     *
     * @return UpgradeEntity
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/version/check")
    Observable<UpgradeEntity> checkVersion(@FieldMap HashMap<String, String> params);

    /**
     * 获取常见问题
     *
     * @return ProblemEntity
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxoms/RefundRulesAppController/getConcatList")
    Observable<List<ProblemEntity>> getRefundConcatList(@Field("contentType") int contentType, @Field("type") String subType);

    /**
     * 获取日志按钮开关配置
     *
     * @return ToggleConfigEntity
     */
    @POST("config/driver/logBtn")
    Observable<ToggleConfigEntity> logBtn();

    /**
     * 系统配置
     *
     * @return SysConfigEntity
     */
    @POST("common/sysConfig")
    Observable<SysConfigEntity> sysConfig();

    /**
     * 获取司机上班信息
     *
     * @return HomeEntity
     */
    @Headers("urlname:lycx")
    @POST("lycxwyc/app/driver/getHomepageDetail")
    Observable<HomeEntity> reqWorkInfo();

    // endregion

    // region [task]

    /**
     * 获取任务列表
     *
     * @return List<TaskListEntity>
     */
    @POST("token/task/list")
    Observable<List<TaskListEntity>> getTaskList();

    /**
     * 根据任务id获取任务详情数据
     *
     * @param taskUuid uuid
     * @return TaskDetailEntity
     */
    @FormUrlEncoded
    @POST("token/task/detail")
    Observable<TaskDetailEntity> getTaskDetail(@Field("taskUuid") String taskUuid);

    // endregion

    // region [bill]

    /**
     * 获取账单列表
     *
     * @param nowPage   当前页
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @param type      账单类型
     * @return BillEntity
     */
    @FormUrlEncoded
    @POST("token/user/bill/list")
    Observable<BillEntity> reqBills(@Field("nowPage") int nowPage, @Field("dateType") int dateType, @Field("start") String startDate, @Field("end") String endDate, @Field("type") String type);

    // endregion

    // region [withdress]

    /**
     * 获取司机余额提现返回的信息
     */
    @FormUrlEncoded
    @POST("token/user/cash/detail")
    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(@Field("cashUuid") String uuid);

    /**
     * 司机提现
     *
     * @return string
     */
    @FormUrlEncoded
    @POST("token/user/cash/add")
    Observable<String> withdrawal(@FieldMap HashMap<String, String> params);

    /**
     * 提现记录
     *
     * @param nowPage 当前页
     * @return 提现记录列表
     */
    @FormUrlEncoded
    @POST("token/user/cash/list")
    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(@Field("nowPage") int nowPage);

    /**
     * 提现配置
     *
     * @return CashSettingEntity
     */
    @POST("token/user/cash/setting")
    Observable<CashSettingEntity> getCashSetting();

    /**
     * 获取支付方式列表
     *
     * @return List<PayTypeEntity>
     */
    @POST("token/pay/payType/list")
    Observable<List<PayTypeEntity>> getPayTypeList();

    // endregion

    // region [app feed]

    /**
     * 系统消息
     *
     * @param nowPage nowPage
     * @return MessageEntity
     */
    @FormUrlEncoded
    @POST("token/user/msg/list")
    Observable<List<MessageEntity>> getMsgList(@Field("nowPage") int nowPage);

    /**
     * 获取意见反馈
     *
     * @param nowPage nowPage
     * @return FeedBackEntity
     */
    @FormUrlEncoded
    @POST("token/user/feedback/list")
    Observable<List<FeedBackEntity>> getFeedbacks(@Field("nowPage") int nowPage);

    /**
     * 意见反馈
     *
     * @param content 反馈内容
     * @return string
     */
    @FormUrlEncoded
    @POST("token/user/feedback/add")
    Observable<String> addFeedback(@Field("content") String content);

    // endregion

    // region [Settings]

    /**
     * 评价统计
     *
     * @return EvaluateEntity
     */
    @Headers("urlname:lycx")
    @POST("lycxwyc/app/driver/rate/count")
    Observable<EvaluateEntity> getEvaluates();

    /**
     * 昨天评价
     *
     * @param nowPage 当前页
     * @return CommentEntity
     */
    @FormUrlEncoded
    @POST("token/user/rate/list")
    Observable<List<CommentEntity>> getYesterdayEvaluates(@Field("nowPage") int nowPage);

    /**
     * 投诉用户标签
     *
     * @return ComplainEntity
     */
    @FormUrlEncoded
    @Headers("urlname:lycx")
    @POST("lycxocs/app/tag/getTagsByType")
    Observable<List<ComplainEntity>> getComplainTags(@Field("identity") int identity, @Field("tagType") int tagType);

    /**
     * 取消订单标签
     *
     * @return CancelReasonEntity
     */
    @FormUrlEncoded
    @Headers("urlname:lycx")
    @POST("lycxocs/app/tag/getTagsByType")
    Observable<List<CancelReasonEntity>> getCancelTags(@Field("identity") int identity, @Field("tagType") int tagType);

    /**
     * 获取公告列表
     *
     * @return List<NoticeEntity>
     */
    @Headers("urlname:lycx")
    @POST("lycxwyc/app/driver/getAnnouncementList")
    Observable<List<NoticeEntity>> getAnnouncements();

    // endregion

    // region [driver Status]

    /**
     * 开工
     *
     * @return string
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/outCar/startOutCar")
    Observable<String> startOutCar(@FieldMap HashMap<String, String> params);

    /**
     * 收工
     *
     * @return string
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/outCar/stopOutCar")
    Observable<String> stopOutCar(@FieldMap HashMap<String, String> params);

    /**
     * 获取出车状态
     *
     * @return string
     */
    @Headers("urlname:lycx")
    @POST("lycxwyc/app/driver/outCar/outCar")
    Observable<String> getOutCarStatus();

    /**
     * 选择车辆
     *
     * @return string
     */
    @FormUrlEncoded
    @POST("token/user/selectCar")
    Observable<String> selectCar(@Field("vehicleNo") String vehicleNo);

    /**
     * 录音
     *
     * @return string
     */
    @FormUrlEncoded
    @POST("token/recording")
    Observable<String> recording(@FieldMap HashMap<String, String> params);

    // endregion

    // region [bank]

    /**
     * 获取银行列表
     *
     * @return List<BankEntity>
     */
    @POST("common/bank/list")
    Observable<List<BankEntity>> getBankList();

    // endregion

    // region [upoload file]

    /**
     * 上传本地日志
     *
     * @param fileName 文件名
     * @param file     日志文件
     */
    @Multipart
    @POST("token/log/local/upload")
    Observable<String> uploadLocalLog(@Part("fileName") RequestBody fileName, @Part MultipartBody.Part file);

    /**
     * 上传订单轨迹文件
     *
     * @param orderUuid 订单uuid
     */
    @Multipart
    @POST("token/log/path/upload")
    Observable<String> uploadPathLog(@Part("orderUuid") RequestBody orderUuid, @Part MultipartBody.Part file);

    // endregion

    // region [Others]

    /**
     * 测试系统消息推送
     *
     * @return string
     */
    @FormUrlEncoded
    @POST("token/push/test")
    Observable<String> testSystemPush(@FieldMap HashMap<String, String> params);

    /**
     * 获取签名
     */
    @FormUrlEncoded
    @POST("common/newIdentify")
    Observable<String> requestIdentify(@Field("mobile") String mobile,
                                       @Field("noncestr") String noncestr,
                                       @Field("sign") String sign);

    /**
     * 删除所有通知信息
     */
    @POST("token/user/msg/all/del")
    Observable<String> deleteMsg();

    /**
     * Login with a caller-built form map posted to the lycx driver login path. Each entry is sent
     * as a URL-encoded form field, and the reply is parsed into a DriverEntity, the same type
     * checkAndLogin returns for code-based login. Retrofit rejects a null map, or a null key or
     * value inside it, when building the request, so the caller must fill every entry before
     * subscribing.
     */
    @FormUrlEncoded
    @Headers("urlname:lycx")
    @POST("lycxcrm/app/customer/wyc/driver/login")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> params);

    // endregion

    // region [驾驶评估]

    /**
     * 获取个人评估信息
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/work/workstats")
    Observable<AssessmentEntity> reqAssessment(@Field("startTime") String startdate, @Field("endTime") String endDate);

    // endregion
}
