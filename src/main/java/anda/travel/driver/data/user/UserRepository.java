/*
 * Holds the driver's account state and settings, and passes requests to a remote source, a local
 * cache, the driver API and a key-value store (`SP`). Most remote calls first take a builder
 * preloaded with the current location, then add their own fields. Many of them cache what they
 * return through `doOnNext`, so later local getters read the last value the server sent. Login
 * runs `loginSuccess`, which stores the token, socket URL, profile and settings, posts a login
 * event and signs in to Tencent IM. Logout clears that state in the opposite direction.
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
 * With one instance per component, the in-memory `mIsOnSetting` flag is shared by every caller
 * that is given this repository.
 */
@Singleton
public class UserRepository implements UserSource {


    /**
     * These are keys into `mSP`. Other keys, such as "lat", "lng", "USER_UUID" and the volume
     * keys, are written as literals in the methods below.
     */
    private static final String LOGIN_ACCOUNT = "login_account";
    private static final String ACCESS_TOKEN = "access-token";
    private static final String SCREEN_LIGHT = "screen_light";
    private static final String REPORT_ALL = "report_all";

    @Inject
    public UserRepository(UserLocalSource mLocalSource, UserRemoteSource mRemoteSource, SP mSP, DriverApi mDriverApi) {
        this.mLocalSource = mLocalSource;
        this.mRemoteSource = mRemoteSource;
        this.mSP = mSP;
        this.mDriverApi = mDriverApi;
    }

    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    private SP mSP;
    /**
     * This flag lives only in memory and is never written to `mSP`, so it starts false in each new
     * process.
     */
    private boolean mIsOnSetting;
    private DriverApi mDriverApi;


    /**
     * Parses stored coordinate text and returns 0 when the text is null or not a number, since the
     * exception is swallowed. For example, "abc" gives 0, which `getLatLng` then treats as no
     * position.
     */
    private double getDoubleValue(String lat) {

        double doubleValue = 0;

        try {
            doubleValue = Double.valueOf(lat);
        } catch (Exception e) {

        }

        return doubleValue;
    }

    /**
     * Returns an empty map when no location is cached. Otherwise it holds "adcode", and
     * "lng"/"lat" converted to text.
     */
    private HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        if (currentLocation == null) {
            return params;
        }
        params.put("adcode", currentLocation.adcode);
        params.put("lng", String.valueOf(currentLocation.lng));
        params.put("lat", String.valueOf(currentLocation.lat));

        return params;
    }


    /**
     * This is the starting builder for most requests here. Location fields go in first and callers
     * add their own fields afterwards. With no cached location the builder starts empty.
     */
    private RequestParams.Builder getParamsBuilder() {
        RequestParams.Builder builder = new RequestParams.Builder();
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        if (currentLocation == null) {
            return builder;
        }
        builder.putParam("adcode", currentLocation.adcode);
        builder.putParam("lng", currentLocation.lng);
        builder.putParam("lat", currentLocation.lat);

        return builder;
    }

    /**
     * Runs after a login that finished fully. The token and settings are written before the login
     * event is posted, so subscribers that read them from storage find the new values.
     */
    private void loginSuccess(DriverEntity entity) {
        //重置webSocketUrl
        mSP.putString("SOCKET_URL",entity.websocketUrl);
        // Reads the URL just written and falls back to the default only when the stored value is
        // missing. The result is passed to `ApiConfig.setChannel`.
        String url = mSP.getString("SOCKET_URL", "http://socket.example:9105/ws/app/");
        Log.e("TAG", "loginSuccess: 我保存了用户信息了=======当前的URL是======"+url );
        ApiConfig.setChannel(url);
        mLocalSource.setUserInfo(entity);//保存用户信息
        // The server's `depend` value is converted to an int before it is stored.
        mLocalSource.setIsDependDriver(TypeUtil.getInt(entity.depend));
        //保存token
        saveToken(entity.token);
        //打开屏幕设置
        setScreenStatue(true);
        //恢复全局音量设置
        setImmobilizationVolumeSize(100);
        //发送登录事件
        EventBus.getDefault().post(new UserEvent(1));
        mSP.putString("USER_UUID", entity.uuid);
        //登录腾讯IM
        TencentManager.login(entity.txIdentifier, entity.txUserSig, null);
    }

    /**
     * `logout` passes an empty string here to clear the stored token.
     */
    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(mSP, token);
    }

    @Override
    public Observable<String> addFeedback(String params) {
        return mRemoteSource.addFeedback(params);
    }


    /**
     * Request fields are the location first, then the caller's map, then `deviceType` "1". Each
     * emitted driver is put through `loginSuccess`. On error, nothing is stored.
     */
    @Override
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> params) {

        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);
        builder.putParam("deviceType", "1");

        return mRemoteSource.checkAndLogin(builder.build()).doOnNext(this::loginSuccess);
    }

    /**
     * Goes to `mDriverApi` directly instead of the remote source, and caches nothing.
     */
    @Override
    public Observable<String> checkPwd(String password) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("password", password);
        return mDriverApi.checkPassword(builder.build());
    }

    @Override
    public Observable<CheckStatusLYEntity> checkStatus(String vehicleNo) {
        return mRemoteSource.checkStatus(vehicleNo);
    }

    @Override
    public Observable<String> deleteMsg() {
        return mRemoteSource.deleteMsg();
    }

    /**
     * Returns the phone number last saved by `saveAccount`.
     */
    public String getAccount() {
        return mSP.getString(LOGIN_ACCOUNT);
    }


    @Override
    public List<BankEntity> getBankListFromLocal() {
        return mLocalSource.getBankListFromLocal();
    }

    @Override
    public List<CancelReasonEntity> getCancelMsgList() {
        return mLocalSource.getCancelMsgList();
    }

    @Override
    public Observable<CashSettingEntity> getCashSetting() {
        return mRemoteSource.getCashSetting();
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public List<ComplainEntity> getComplainMsgList() {
        return mLocalSource.getComplainMsgList();
    }

    @Override
    public LocationEntity getCurrentLocation() {
        return mLocalSource.getCurrentLocation();
    }

    @Override
    public boolean getDebugEmulator() {
        return mLocalSource.getDebugEmulator();
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    @Override
    public List<ProblemEntity> getFAQList() {
        return mLocalSource.getFAQList();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mRemoteSource.getFeedbacks(page);
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return mLocalSource.getHistoryAddr();
    }

    /**
     * `loginSuccess` sets this value to 100 and `logout` sets it to 0.
     */
    public int getImmobilizationVolumeSize() {
        return mSP.getInt("immobilization_volume_size");
    }

    @Override
    public boolean getIsDependDriver() {
        return mLocalSource.getIsDependDriver();
    }

    /**
     * Reads the text saved by `saveLatLng`, with "0" when a key is missing. It returns null if
     * either value is zero or negative. For example, lat "30.5" with no stored lng gives lng 0, so
     * the result is null.
     */
    public LatLng getLatLng() {
        double lat = getDoubleValue(mSP.getString("lat", "0"));
        double lng = getDoubleValue(mSP.getString("lng", "0"));

        if (lat <= 0 || lng <= 0) {
            return null;
        }

        return new LatLng(lat, lng);

    }

    @Override
    public String getLocalDriverUuid() {
        return mLocalSource.getLocalDriverUuid();
    }

    @Override
    public List<NoticeEntity> getLocalNoticeList() {
        return mLocalSource.getLocalNoticeList();
    }

    @Override
    public List<PayTypeEntity> getLocalPayTypeList() {
        return mLocalSource.getLocalPayTypeList();
    }

    @Override
    public int getMileType() {
        return mLocalSource.getMileType();
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mRemoteSource.getMsgList(page);
    }

    /**
     * Each list the server returns is also cached through `setLocalNoticeList`, so
     * `getLocalNoticeList` reflects the last fetch.
     */
    @Override
    public Observable<List<NoticeEntity>> getNoticeList() {
        return mRemoteSource.getNoticeList().doOnNext(this::setLocalNoticeList);
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        // The cached pay types are cleared again in `logout`.
        return mRemoteSource.getPayTypeList().doOnNext(this::setLocalPayTypeList);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems().doOnNext(mLocalSource::setFAQList);
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public SP getSP() {
        return mSP;
    }

    public boolean getScreenStatue() {

        return mSP.getBoolean(SCREEN_LIGHT);
    }

    public int getSystemVolumeSize() {
        return mSP.getInt("system_volume_size");
    }

    @Override
    public Observable<TaskDetailEntity> getTaskDetail(String orderNo) {
        return mRemoteSource.getTaskDetail(orderNo);
    }

    @Override
    public Observable<List<TaskListEntity>> getTaskList() {
        return mRemoteSource.getTaskList();
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }


    @Override
    public ToggleConfigEntity getToggleConfigEntity() {
        return mLocalSource.getToggleConfigEntity();
    }

    /**
     * Builds a plain map instead of the location builder. Only `adcode` is taken from the
     * location, and only when a location is cached.
     */
    @Override
    public Observable<UpgradeEntity> getUpgradeInfo(String currentVersion) {

        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("versionNo", currentVersion);
        LocationEntity currentLocation = mLocalSource.getCurrentLocation();
        if (currentLocation != null) {
            params.put("adcode", currentLocation.adcode);
        }

        return mDriverApi.checkVersion(params);
    }


    /**
     * When not logged in, the observable completes without emitting. Unlike
     * `getUserInfoFromRemote`, this call does not cache the result.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {

        if (!isLogin()) {
            Log.e("TAG", "getUserInfo: 我还没有登陆成功呢=====" );
            return Observable.empty();
        }
        return mDriverApi.getUserInfo();
    }

    @Override
    public DriverEntity getUserInfoFromLocal() {
        return mLocalSource.getUserInfoFromLocal();
    }

    @Override
    public Observable<DriverEntity> getUserInfoFromRemote() {
        return mRemoteSource.getUserInfo().doOnNext(mLocalSource::setUserInfo);
    }

    @Override
    public String getUserUuid() {
        return mLocalSource.getUserUuid();
    }

    public List<WithdrawRuleEntity> getWithdrawRuleFromLocal() {
        return mLocalSource.getWithdrawRuleLocal();
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String no) {
        return mRemoteSource.getWithdrawalInfo(no);
    }

    /**
     * The `volume_type` flag chooses between the fixed volume and the system volume that was
     * stored.
     */
    public int getXFVolumeSize() {
        if (isImmobilizationVolum()) {
            return getImmobilizationVolumeSize();
        } else
            return getSystemVolumeSize();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mRemoteSource.getYesterdayEvaluates(page);
    }

    public boolean isImmobilizationVolum() {
        return mSP.getBoolean("volume_type");
    }

    @Override
    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    @Override
    public boolean isOnSetting() {
        return mIsOnSetting;
    }

    @Override
    public boolean isReportAll() {
        // Defaults to true when the flag was never set.
        return mSP.getBoolean(REPORT_ALL, true);
    }

    @Override
    public Observable<ToggleConfigEntity> logBtn() {
        return mRemoteSource.logBtn().doOnNext(this::setToggleConfigEntity);
    }

    /**
     * The local `logout` runs on each emitted response and also on error, so local state is
     * cleared even when the server call fails.
     */
    @Override
    public Observable<String> reqLogout(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();
        return mRemoteSource.reqLogout(builder.build())
                .doOnNext(response -> logout())
                .doOnError(throwable -> logout());
    }


    @Override
    public Observable<String> recording(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();

        builder.putParam(params);
        builder.putParam("deviceType", "1");

        return mRemoteSource.recording(builder.build());
    }


    /**
     * The remote source is refreshed first, then the local source.
     */
    @Override
    public void refreshUserInfo() {
        mRemoteSource.refreshUserInfo();
        mLocalSource.refreshUserInfo();
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String orderNo, String type) {
        return mRemoteSource.reqAssessment(orderNo, type);
    }


    @Override
    public Observable<List<BankEntity>> reqBankList() {
        return mRemoteSource.reqBankList().doOnNext(this::setBankListToLocal);
    }

    @Override
    public Observable<BillEntity> reqBills(int skip, int limit, String start, String end, String date) {
        return mRemoteSource.reqBills(skip, limit, start, end, date);
    }


    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg().doOnNext(mLocalSource::setCancelMsgList);
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mRemoteSource.reqComplainMsg().doOnNext(mLocalSource::setComplainMsgList);
    }

    /**
     * A driver whose `isFirst` equals `LoginStatus.IS_FIRST` is not fully logged in. Only the
     * temporary entity and the socket URL are stored, and no token is saved. Any other value goes
     * through `loginSuccess`.
     */
    @Override
    public Observable<DriverEntity> reqLogin(HashMap<String, String> params) {

        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam(params);

        return mDriverApi.login(builder.build()).doOnNext(driverEntity -> {
            if (driverEntity.isFirst != LoginStatus.IS_FIRST) {
                loginSuccess(driverEntity);
            } else {
                mLocalSource.setTempDriverEntity(driverEntity);
                //重置webSocketUrl
                mSP.putString("SOCKET_URL", driverEntity.websocketUrl);
            }
        });

    }


    @Override
    public Observable<String> reqLogout() {
        return reqLogout(null);
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return mRemoteSource.reqVerifyCode(phone);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }




    @Override
    public Observable<String> resetPw(String newPw, String oldPw) {
        RequestParams.Builder builder = getParamsBuilder();
        // The new password and the old password are sent together with the location fields.
        builder.putParam("newPassword", newPw).putParam("oldPassword", oldPw);
        return mDriverApi.updatePassword(builder.build());
    }

    /**
     * The `carNo` argument is sent under the "identity" key, along with the SMS code.
     */
    @Override
    public Observable<String> resetPwd(String phone, String code, String carNo, String newPw) {
        RequestParams.Builder builder = getParamsBuilder();

        builder.putParam("mobile", phone)
                .putParam("smsCode", code)
                .putParam("identity", carNo)
                .putParam("newPassword", newPw);

        return mDriverApi.smsUpdatePassword(builder.build());
    }

    public void saveAccount(String phone) {
        mSP.putString(LOGIN_ACCOUNT, phone);
    }

    @Override
    public void saveCity(String city) {
        mLocalSource.saveCity(city);

    }

    /**
     * Ignores null and any coordinate that is zero or negative, so a bad fix never replaces a good
     * one. Values are stored as text, which `getLatLng` parses back. For example, (30.5, 0) is not
     * saved.
     */
    public void saveLatLng(LatLng latLng) {

        if (latLng != null && !(latLng.latitude <= 0) && !(latLng.longitude <= 0)) {
            double lat = latLng.latitude;
            double lng = latLng.longitude;
            mSP.putString("lat", String.valueOf(lat));
            mSP.putString("lng", String.valueOf(lng));
        }

    }

    @Override
    public void saveProvince(String province) {
        mLocalSource.saveProvince(province);

    }

    /**
     * 把当前司机最新的车号保存到本地
     */
    @Override
    public Observable<String> selectCar(String carId) {

        // After the server accepts the car, the cached user's vehicleNo and plateNum are updated. If
        // no user is cached, nothing is stored.
        return mRemoteSource.selectCar(carId)
                .doOnNext(s -> {
                            DriverEntity user = mLocalSource.getUserInfoFromLocal();
                            if (user == null) {
                                return;
                            }
                            user.vehicleNo = carId;
                            user.plateNum = carId;
                            mLocalSource.setUserInfo(user);
                        }
                );
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return mRemoteSource.sendCode(phone);
    }

    @Override
    public void setBankListToLocal(List<BankEntity> response) {
        mLocalSource.setBankListToLocal(response);
    }

    @Override
    public void setCancelMsgList(List<CancelReasonEntity> response) {
        mLocalSource.setCancelMsgList(response);
    }

    @Override
    public void setComplainMsgList(List<ComplainEntity> response) {
        mLocalSource.setComplainMsgList(response);
    }

    @Override
    public void setCurrentLocation(LocationEntity mLocation) {
        mLocalSource.setCurrentLocation(mLocation);
    }

    @Override
    public void setDebugEmulator(boolean debugEmulator) {
        mLocalSource.setDebugEmulator(debugEmulator);
    }

    @Override
    public void setFAQList(List<ProblemEntity> FAQContent) {
        mLocalSource.setFAQList(FAQContent);
    }

    /**
     * Stored under "immobilization_volume_size" and read by `getXFVolumeSize` when `volume_type`
     * is true.
     */
    public void setImmobilizationVolumeSize(int size) {
        mSP.put("immobilization_volume_size", size);
    }

    @Override
    public void setIsDependDriver(int isDependDriver) {
        mLocalSource.setIsDependDriver(isDependDriver);
    }

    /**
     * Kept in memory only; see `mIsOnSetting`.
     */
    @Override
    public void setIsOnSetting(boolean isOnSetting) {
        mIsOnSetting = isOnSetting;
    }

    @Override
    public void setLocalNoticeList(List<NoticeEntity> noticeEntityList) {
        mLocalSource.setLocalNoticeList(noticeEntityList);
    }

    @Override
    public void setLocalPayTypeList(List<PayTypeEntity> mList) {
        mLocalSource.setLocalPayTypeList(mList);
    }

    @Override
    public void setNetworkStatus(boolean networkStatus) {
        mLocalSource.setNetworkStatus(networkStatus);
    }

    @Override
    public void setReportAll(boolean reportAll) {
        mSP.put(REPORT_ALL, reportAll);
    }

    /**
     * `loginSuccess` turns this on and `logout` turns it off.
     */
    public void setScreenStatue(boolean open) {
        mSP.put(SCREEN_LIGHT, open);
    }

    public void setSystemVolumeSize(int size) {
        mSP.put("system_volume_size", size);
    }

    @Override
    public void setTempDriverEntity(DriverEntity temp) {
        mLocalSource.setTempDriverEntity(temp);
    }

    @Override
    public void setToggleConfigEntity(ToggleConfigEntity entity) {
        mLocalSource.setToggleConfigEntity(entity);
    }

    @Override
    public void setUserInfo(DriverEntity driverEntity) {

    }


    public void setVolumeType(boolean isImmobilizationVolum) {
        mSP.put("volume_type", isImmobilizationVolum);
    }

    @Override
    public Observable<SysConfigEntity> sysConfig() {
        // Each config the server returns is pushed into the `SysConfigUtils` singleton, where
        // other code reads it.
        return mRemoteSource.sysConfig().doOnNext(entity ->
        {
            SysConfigUtils.getInstance().setConfig(entity);
        });
    }


    @Override
    public Observable<String> testSystemPush(HashMap<String, String> params) {
        return mRemoteSource.testSystemPush(params);
    }

    @Override
    public Observable<String> validate(String account, String oldpwd) {
        return mDriverApi.validate(account, oldpwd);
    }

    @Override
    public Observable<String> verifyCode(String phone, String code) {
        return mRemoteSource.verifyCode(phone, code);
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page) {
        return mRemoteSource.widthdrawalRecord(page);
    }

    @Override
    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        return mRemoteSource.withdrawRule().doOnNext(mLocalSource::setWithdrawRuleLocal);
    }


    @Override
    public Observable<String> withdrawal(HashMap<String, String> params) {
        return mRemoteSource.withdrawal(params);
    }

    /**
     * Undoes the state set by `loginSuccess`. It clears the local session, token and pay types,
     * and turns off the screen flag. It resets the volume type to false and both volume sizes to
     * 0, where login set the fixed size to 100. It then posts logout events to user and socket
     * listeners, clears `USER_UUID` and signs out of Tencent IM.
     */
    public void logout() {
        mLocalSource.reqLogout();
        saveToken("");
        mLocalSource.setLocalPayTypeList(null);
        //退出时关闭屏幕常亮
        setScreenStatue(false);
        //恢复音量设置
        setVolumeType(false);
        setImmobilizationVolumeSize(0);
        setSystemVolumeSize(0);
        //发送退出登录事件
        EventBus.getDefault().post(new UserEvent(2));
        //通知socket退出登录
        EventBus.getDefault().post(new SocketEvent(2));

        mSP.putString("USER_UUID", "");

        //退出腾讯IM
        TencentManager.logout();
    }

}
