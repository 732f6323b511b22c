/*
 * Turns each server operation for the driver into one API call and returns its Observable
 * untouched. It adds no caching, retries or thread switching, so subscribers choose where results
 * arrive and handle errors themselves. Fixed arguments are filled in here: the tag lists and the
 * FAQ list are requested with the driver identity, and every SMS request and code check uses
 * CodeType.FORGET. Nothing is kept in this class; storing a result is left to the caller.
 */
package anda.travel.driver.data.user.remote;

import anda.travel.driver.api.DriverApi;
import anda.travel.driver.api.RootApi;
import anda.travel.driver.config.CodeType;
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
import anda.travel.driver.data.entity.WithdrawRuleEntity;
import anda.travel.driver.data.entity.WithdrawalDetailsEntity;
import anda.travel.driver.data.entity.WithdrawaleRecordEntity;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The driver's data on the server: each call is one request of DriverApi (RootApi for the
 * withdrawal rules).
 */
public class UserRemoteSource {
    /** Tag lists of the driver side: identity 2; tag type 1 complaints, 2 cancel reasons. */
    private static final int IDENTITY_DRIVER = 2;
    /**
     * Changing a value makes the tag calls below ask the server for a different list.
     */
    private static final int TAG_COMPLAIN = 1;
    private static final int TAG_CANCEL = 2;

    private final DriverApi mDriverApi;
    private final RootApi mRootApi;
    private final Context mContext;

    @Inject
    public UserRemoteSource(DriverApi driverApi, RootApi rootApi, Context context) {
        mDriverApi = driverApi;
        mRootApi = rootApi;
        mContext = context;
    }

    /**
     * The text goes into the request as is; empty content is not caught here.
     */
    public Observable<String> addFeedback(String content) {
        return mDriverApi.addFeedback(content);
    }

    /**
     * The map goes unchanged into the request, so the caller must fill every field.
     */
    public Observable<DriverEntity> checkAndLogin(HashMap<String, String> params) {
        return mDriverApi.checkAndLogin(params);
    }

    /**
     * The argument reaches DriverApi.getRemindType as is; no mapping happens here.
     */
    public Observable<CheckStatusLYEntity> checkStatus(String adcode) {
        return mDriverApi.getRemindType(adcode);
    }

    public Observable<String> deleteMsg() {
        return mDriverApi.deleteMsg();
    }

    public Observable<CashSettingEntity> getCashSetting() {
        return mDriverApi.getCashSetting();
    }

    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    /**
     * Page numbers go straight to the server, so whether counting starts at 0 or 1 is set by the
     * API, not here.
     */
    public Observable<List<FeedBackEntity>> getFeedbacks(int page) {
        return mDriverApi.getFeedbacks(page);
    }

    public Observable<List<MessageEntity>> getMsgList(int page) {
        return mDriverApi.getMsgList(page);
    }

    public Observable<List<NoticeEntity>> getNoticeList() {
        return mDriverApi.getAnnouncements();
    }

    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return mDriverApi.getPayTypeList();
    }

    public Observable<List<ProblemEntity>> getProblems() {
        // Sends the driver identity with null as the second argument, where reqCancelMsg and
        // reqComplainMsg send a tag type.
        return mDriverApi.getRefundConcatList(IDENTITY_DRIVER, null);
    }

    public Observable<TaskDetailEntity> getTaskDetail(String taskUuid) {
        return mDriverApi.getTaskDetail(taskUuid);
    }

    public Observable<List<TaskListEntity>> getTaskList() {
        return mDriverApi.getTaskList();
    }

    public Observable<DriverEntity> getUserInfo() {
        return mDriverApi.getUserInfo();
    }

    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String cashUuid) {
        return mDriverApi.getWithdrawalInfo(cashUuid);
    }

    public Observable<List<CommentEntity>> getYesterdayEvaluates(int page) {
        return mDriverApi.getYesterdayEvaluates(page);
    }

    public Observable<ToggleConfigEntity> logBtn() {
        return mDriverApi.logBtn();
    }

    public Observable<String> recording(HashMap<String, String> params) {
        return mDriverApi.recording(params);
    }

    /** The server keeps nothing for the app to drop. */
    public void refreshUserInfo() {
    }

    /**
     * The two strings keep their order into DriverApi.reqAssessment.
     */
    public Observable<AssessmentEntity> reqAssessment(String startTime, String endTime) {
        return mDriverApi.reqAssessment(startTime, endTime);
    }

    public Observable<List<BankEntity>> reqBankList() {
        return mDriverApi.getBankList();
    }

    /**
     * All five values keep their order into DriverApi.reqBills, so swapping two strings changes
     * the query without any error here.
     */
    public Observable<BillEntity> reqBills(int nowPage, int dateType, String start, String end, String type) {
        return mDriverApi.reqBills(nowPage, dateType, start, end, type);
    }

    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        // The result is not cached here; a caller can keep it with
        // UserLocalSource.setCancelMsgList.
        return mDriverApi.getCancelTags(IDENTITY_DRIVER, TAG_CANCEL);
    }

    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.getComplainTags(IDENTITY_DRIVER, TAG_COMPLAIN);
    }

    public Observable<String> reqLogout(HashMap<String, String> params) {
        // Server-side logout only; clearing the stored driver is the job of
        // UserLocalSource.reqLogout.
        return mDriverApi.logout(params);
    }

    public Observable<String> reqVerifyCode(String phone) {
        // Sends the very same request as sendCode, so the two are interchangeable.
        return mDriverApi.getSmsCode(phone, CodeType.FORGET.getType());
    }

    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.reqWorkInfo();
    }

    public Observable<String> selectCar(String vehicleNo) {
        return mDriverApi.selectCar(vehicleNo);
    }

    public Observable<String> sendCode(String phone) {
        return mDriverApi.getSmsCode(phone, CodeType.FORGET.getType());
    }

    public Observable<SysConfigEntity> sysConfig() {
        return mDriverApi.sysConfig();
    }

    public Observable<String> testSystemPush(HashMap<String, String> params) {
        return mDriverApi.testSystemPush(params);
    }

    public Observable<String> verifyCode(String phone, String code) {
        // Checks with CodeType.FORGET, the same type that reqVerifyCode and sendCode request with,
        // so a code from either passes through the same check.
        return mDriverApi.checkIdCode(phone, code, CodeType.FORGET.getType());
    }

    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int page) {
        return mDriverApi.widthdrawalRecord(page);
    }

    public Observable<List<WithdrawRuleEntity>> withdrawRule() {
        // The list is not kept here; UserLocalSource.setWithdrawRuleLocal can hold it in memory.
        return mRootApi.withdrawRule();
    }

    public Observable<String> withdrawal(HashMap<String, String> params) {
        // The map goes unchanged into the request, so the caller supplies every field.
        return mDriverApi.withdrawal(params);
    }
}
