/*
 * Keeps the driver's account data on the device. The driver entity sits behind a lazy cache:
 * getUserInfoFromLocal fills mUserInfo from SP on first use, setUserInfo writes memory and SP
 * together, and refreshUserInfo empties the cache so the next read returns to SP. isLogin,
 * getUserUuid and getLocalDriverUuid all read through that cache. Every other member either reads
 * or writes SP directly on each call, or keeps a plain field whose value is gone when the process
 * ends.
 */
package anda.travel.driver.data.user.local;

import anda.travel.driver.data.entity.BankEntity;
import anda.travel.driver.data.entity.CancelReasonEntity;
import anda.travel.driver.data.entity.ComplainEntity;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.LocationEntity;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.data.entity.PayTypeEntity;
import anda.travel.driver.data.entity.ProblemEntity;
import anda.travel.driver.data.entity.ToggleConfigEntity;
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.utils.SP;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The driver's data kept on the device: the logged-in driver and the place in SP (they outlive the
 * process), the lists fetched from the server in memory.
 */
public class UserLocalSource {
    /**
     * SP keys. Renaming one leaves values already saved under the old key unread on installed
     * devices.
     */
    private static final String USER_INFO = "user_info";
    private static final String DEPEND_DRIVER = "is_depend_driver";
    private static final String CITY = "current_city";
    private static final String PROVINCE = "current_province";
    private static final String LOCATION = "current_location";
    private static final String DEBUG_EMULATOR = "debug_emulator";
    private static final String MILE_TYPE = "mile_type";

    private final SP mSP;
    /**
     * Null means not read yet, so while SP holds no driver every read goes back to SP.
     */
    private DriverEntity mUserInfo;
    /**
     * A second driver kept apart from the logged-in one. It is never written to SP and is cleared
     * by reqLogout.
     */
    private DriverEntity mTempDriverEntity;
    /**
     * Server lists cached for this process only; each stays null until its setter runs.
     */
    private List<BankEntity> mBankList;
    private List<CancelReasonEntity> mCancelMsgList;
    private List<ComplainEntity> mComplainMsgList;
    private List<ProblemEntity> mFAQList;
    private List<NoticeEntity> mNoticeList;
    private List<PayTypeEntity> mPayTypeList;
    private List<WithdrawRuleEntity> mWithdrawRule;
    private ToggleConfigEntity mToggleConfigEntity;
    /**
     * Starts true until setNetworkStatus is called, and is held in memory only.
     */
    private boolean mNetworkStatus = true;

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    /**
     * Later calls return the same object, so edits to the returned entity are seen by every later
     * reader, but they reach SP only through setUserInfo.
     */
    public DriverEntity getUserInfoFromLocal() {
        if (mUserInfo == null) {
            mUserInfo = mSP.getObject(USER_INFO, DriverEntity.class);
        }
        return mUserInfo;
    }

    /**
     * Memory and SP change together, so the cache never holds a driver that SP lacks. reqLogout
     * passes null here.
     */
    public void setUserInfo(DriverEntity entity) {
        mUserInfo = entity;
        mSP.putObject(USER_INFO, entity);
    }

    /** Logged in while a driver with a token is stored. */
    public boolean isLogin() {
        DriverEntity user = getUserInfoFromLocal();
        return user != null && !TextUtils.isEmpty(user.token);
    }

    /**
     * Clears the stored driver and the temp driver; the cached server lists are kept.
     */
    public void reqLogout() {
        setUserInfo(null);
        mTempDriverEntity = null;
    }

    /** Drops the in-memory copy, so the next read comes from SP. */
    public void refreshUserInfo() {
        mUserInfo = null;
    }

    public String getUserUuid() {
        DriverEntity user = getUserInfoFromLocal();
        // Returns null when no driver is stored, so callers must handle a missing uuid.
        return user == null ? null : user.uuid;
    }

    public String getLocalDriverUuid() {
        return getUserUuid();
    }

    public DriverEntity getTempDriverEntity() {
        return mTempDriverEntity;
    }

    public void setTempDriverEntity(DriverEntity temp) {
        mTempDriverEntity = temp;
    }

    public boolean getIsDependDriver() {
        // Only the stored value 1 counts as true; 0, 2 or any other int reads false.
        return mSP.getInt(DEPEND_DRIVER) == 1;
    }

    public void setIsDependDriver(int isDependDriver) {
        mSP.put(DEPEND_DRIVER, isDependDriver);
    }

    public String getCity() {
        return mSP.getString(CITY);
    }

    public void saveCity(String city) {
        mSP.putString(CITY, city);
    }

    public String getProvince() {
        return mSP.getString(PROVINCE);
    }

    public void saveProvince(String province) {
        mSP.putString(PROVINCE, province);
    }

    public LocationEntity getCurrentLocation() {
        // Read from SP on every call, without a memory copy.
        return mSP.getObject(LOCATION, LocationEntity.class);
    }

    public void setCurrentLocation(LocationEntity location) {
        mSP.putObject(LOCATION, location);
    }

    public boolean getDebugEmulator() {
        return mSP.getBoolean(DEBUG_EMULATOR);
    }

    public void setDebugEmulator(boolean debugEmulator) {
        mSP.put(DEBUG_EMULATOR, debugEmulator);
    }

    public int getMileType() {
        return mSP.getInt(MILE_TYPE);
    }

    public void setNetworkStatus(boolean networkStatus) {
        mNetworkStatus = networkStatus;
    }

    public List<AddressVO> getHistoryAddr() {
        // Reads every saved AddressVO through AddressVO.findAll rather than through SP.
        return AddressVO.findAll(AddressVO.class);
    }

    public List<BankEntity> getBankListFromLocal() {
        // Hands out the cached reference itself, so a caller that edits it changes the cache. The
        // other list getters behave the same way.
        return mBankList;
    }

    public void setBankListToLocal(List<BankEntity> list) {
        mBankList = list;
    }

    public List<CancelReasonEntity> getCancelMsgList() {
        return mCancelMsgList;
    }

    public void setCancelMsgList(List<CancelReasonEntity> list) {
        mCancelMsgList = list;
    }

    public List<ComplainEntity> getComplainMsgList() {
        return mComplainMsgList;
    }

    public void setComplainMsgList(List<ComplainEntity> list) {
        mComplainMsgList = list;
    }

    public List<ProblemEntity> getFAQList() {
        return mFAQList;
    }

    public void setFAQList(List<ProblemEntity> list) {
        mFAQList = list;
    }

    public List<NoticeEntity> getLocalNoticeList() {
        return mNoticeList;
    }

    public void setLocalNoticeList(List<NoticeEntity> list) {
        mNoticeList = list;
    }

    public List<PayTypeEntity> getLocalPayTypeList() {
        return mPayTypeList;
    }

    public void setLocalPayTypeList(List<PayTypeEntity> list) {
        mPayTypeList = list;
    }

    public List<WithdrawRuleEntity> getWithdrawRuleLocal() {
        return mWithdrawRule;
    }

    public void setWithdrawRuleLocal(List<WithdrawRuleEntity> list) {
        mWithdrawRule = list;
    }

    public ToggleConfigEntity getToggleConfigEntity() {
        return mToggleConfigEntity;
    }

    public void setToggleConfigEntity(ToggleConfigEntity entity) {
        mToggleConfigEntity = entity;
    }
}
