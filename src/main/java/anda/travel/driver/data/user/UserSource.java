/*
 * Declares the driver account repository as one contract. Methods returning an rx Observable stand
 * for server requests whose result reaches a subscriber later, while plain getters and setters
 * answer at once from data held on the device. Most methods share a name with one in
 * UserLocalSource or UserRemoteSource, which hold the device side and the server side.
 * refreshUserInfo exists in both, and only the local version clears anything.
 */
package anda.travel.driver.data.user;

import anda.travel.driver.api.ApiConfig;
import anda.travel.driver.api.DriverApi;
import anda.travel.driver.config.LoginStatus;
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
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.MessageEntity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.entity.PayTypeEntity;
import anda.travel.driver.data.entity.ProblemEntity;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.driver.data.entity.TaskDetailEntity;
import anda.travel.driver.data.entity.TaskListEntity;
import anda.travel.driver.data.entity.ToggleConfigEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.data.entity.WithdrawalDetailsEntity;
import anda.travel.driver.data.entity.WithdrawaleRecordEntity;
import anda.travel.driver.data.user.local.UserLocalSource;
import anda.travel.driver.data.user.remote.UserRemoteSource;
import anda.travel.driver.event.UserEvent;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.util.SysConfigUtils;
import anda.travel.network.RequestParams;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.SP;
import anda.travel.utils.TypeUtil;
import android.util.Log;
import com.amap.api.maps.model.LatLng;
import com.tencent.qcloud.timchat.TencentManager;
import java.util.HashMap;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;

/**
 * What the user repository offers (account, settings and the driver's server data).
 */
public interface UserSource {

    Observable<String> addFeedback(String params);

    /**
     * UserRemoteSource passes this map unchanged to DriverApi.checkAndLogin, so it must already
     * hold every field the request needs.
     */
    Observable<DriverEntity> checkAndLogin(HashMap<String, String> params);

    Observable<String> checkPwd(String password);

    Observable<CheckStatusLYEntity> checkStatus(String vehicleNo);

    Observable<String> deleteMsg();

    /**
     * Synchronous. In UserLocalSource this and the other list getters return only what the
     * matching setter last put in memory, so they are null before the first set and again after
     * the process restarts.
     */
    List<BankEntity> getBankListFromLocal();

    List<CancelReasonEntity> getCancelMsgList();

    Observable<CashSettingEntity> getCashSetting();

    /**
     * UserLocalSource reads this from SP, so the last saveCity value survives a restart;
     * getProvince works the same way.
     */
    String getCity();

    List<ComplainEntity> getComplainMsgList();

    LocationEntity getCurrentLocation();

    boolean getDebugEmulator();

    Observable<EvaluateEntity> getEvaluates();

    List<ProblemEntity> getFAQList();

    Observable<List<FeedBackEntity>> getFeedbacks(int page);

    List<AddressVO> getHistoryAddr();

    /**
     * UserLocalSource returns true only when the int stored by setIsDependDriver is exactly 1.
     */
    boolean getIsDependDriver();

    String getLocalDriverUuid();

    List<NoticeEntity> getLocalNoticeList();

    List<PayTypeEntity> getLocalPayTypeList();

    int getMileType();

    Observable<List<MessageEntity>> getMsgList(int page);

    Observable<List<NoticeEntity>> getNoticeList();

    Observable<List<PayTypeEntity>> getPayTypeList();

    Observable<List<ProblemEntity>> getProblems();

    String getProvince();

    SP getSP();

    Observable<TaskDetailEntity> getTaskDetail(String orderNo);

    Observable<List<TaskListEntity>> getTaskList();

    DriverEntity getTempDriverEntity();

    ToggleConfigEntity getToggleConfigEntity();

    Observable<UpgradeEntity> getUpgradeInfo(String currentVersion);

    Observable<DriverEntity> getUserInfo();

    /**
     * UserLocalSource returns a memory copy that it fills from SP on first use; after
     * refreshUserInfo the next call reads SP again.
     */
    DriverEntity getUserInfoFromLocal();

    Observable<DriverEntity> getUserInfoFromRemote();

    String getUserUuid();

    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String no);

    Observable<List<CommentEntity>> getYesterdayEvaluates(int page);

    /**
     * In UserLocalSource this is true only when a stored driver has a non-empty token, so a stored
     * driver without a token counts as logged out.
     */
    boolean isLogin();

    boolean isOnSetting();

    boolean isReportAll();

    Observable<ToggleConfigEntity> logBtn();

    Observable<String> reqLogout(HashMap<String, String> params);

    Observable<String> recording(HashMap<String, String> params);

    void refreshUserInfo();

    Observable<AssessmentEntity> reqAssessment(String orderNo, String type);

    Observable<List<BankEntity>> reqBankList();

    /**
     * UserRemoteSource hands its five values to DriverApi.reqBills in this same order, so the
     * argument order matters.
     */
    Observable<BillEntity> reqBills(int skip, int limit, String start, String end, String date);

    Observable<List<CancelReasonEntity>> reqCancelMsg();

    Observable<List<ComplainEntity>> reqComplainMsg();

    Observable<DriverEntity> reqLogin(HashMap<String, String> params);

    /**
     * UserLocalSource.reqLogout clears the stored driver and the temp driver, which is what turns
     * isLogin false; UserRemoteSource sends the map form to DriverApi.logout.
     */
    Observable<String> reqLogout();

    /**
     * UserRemoteSource sends this and sendCode as the identical request: DriverApi.getSmsCode with
     * CodeType.FORGET.
     */
    Observable<String> reqVerifyCode(String phone);

    Observable<HomeEntity> reqWorkInfo();

    Observable<String> resetPw(String newPw, String oldPw);

    Observable<String> resetPwd(String phone, String code, String carNo, String newPw);

    void saveCity(String city);

    void saveProvince(String province);

    Observable<String> selectCar(String carId);

    Observable<String> sendCode(String phone);

    void setBankListToLocal(List<BankEntity> response);

    void setCancelMsgList(List<CancelReasonEntity> response);

    void setComplainMsgList(List<ComplainEntity> response);

    void setCurrentLocation(LocationEntity mLocation);

    void setDebugEmulator(boolean debugEmulator);

    void setFAQList(List<ProblemEntity> FAQContent);

    /**
     * Takes an int while getIsDependDriver returns a boolean: 1 reads back as true, and any other
     * number reads back as false.
     */
    void setIsDependDriver(int isDependDriver);

    void setIsOnSetting(boolean isOnSetting);

    void setLocalNoticeList(List<NoticeEntity> noticeEntityList);

    void setLocalPayTypeList(List<PayTypeEntity> mList);

    void setNetworkStatus(boolean networkStatus);

    void setReportAll(boolean reportAll);

    void setTempDriverEntity(DriverEntity temp);

    void setToggleConfigEntity(ToggleConfigEntity entity);

    /**
     * UserLocalSource writes the entity to memory and SP together; storing null makes isLogin
     * false.
     */
    void setUserInfo(DriverEntity driverEntity);

    Observable<SysConfigEntity> sysConfig();

    Observable<String> testSystemPush(HashMap<String, String> params);

    Observable<String> validate(String account, String oldpwd);

    /**
     * UserRemoteSource checks the code with CodeType.FORGET, the same type that sendCode and
     * reqVerifyCode request it with.
     */
    Observable<String> verifyCode(String phone, String code);

    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page);

    /**
     * This is the one request UserRemoteSource sends through RootApi; every other remote call uses
     * DriverApi.
     */
    Observable<List<WithdrawRuleEntity>> withdrawRule();

    Observable<String> withdrawal(HashMap<String, String> params);
}
