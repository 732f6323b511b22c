package anda.travel.driver.data.duty;

import anda.travel.driver.data.duty.local.DutyLocalSource;
import anda.travel.driver.data.duty.remote.DutyRemoteSource;
import anda.travel.driver.data.entity.OrderListenerEntity;

import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The driver's duty: the state the server gives is kept on the device, so that location uploads
 * and pushes can read it at once.
 */
@Singleton
public class DutyRepository {
    private final DutyLocalSource mLocalSource;
    private final DutyRemoteSource mRemoteSource;

    @Inject
    public DutyRepository(DutyLocalSource localSource, DutyRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    public int getIsOnDuty() {
        return mLocalSource.getIsOnDuty();
    }

    public void setIsOnDuty(boolean onDuty) {
        mLocalSource.setIsOnDuty(onDuty);
    }

    public boolean getIsOrderOngoing() {
        return mLocalSource.getIsOrderOngoing();
    }

    /** The trip screen opened: an order is under way. */
    public void orderOngoingCreate() {
        mLocalSource.setIsOrderOngoing(true);
    }

    /** The trip screen closed. */
    public void orderOngoingDestory() {
        mLocalSource.setIsOrderOngoing(false);
    }

    /** Back on the home screen: no order is under way any more. */
    public void homeResume() {
        mLocalSource.setIsOrderOngoing(false);
    }

    /** The state from the server ("2" off duty); a reconnection asks the same. */
    public Observable<String> reqDutyStatus(boolean isReconnection) {
        return mRemoteSource.reqDutyStatus()
                .doOnNext(s -> mLocalSource.setIsOnDuty(!TextUtils.isEmpty(s) && !"2".equals(s)));
    }

    /** Goes on duty; notify marks the call that follows a notice, the request is the same. */
    public Observable<String> reqOnDuty(boolean notify) {
        return mRemoteSource.reqOnDuty()
                .doOnNext(s -> mLocalSource.setIsOnDuty(!TextUtils.isEmpty(s)));
    }

    public Observable<String> reqOffDuty() {
        return mRemoteSource.reqOffDuty()
                .doOnNext(s -> mLocalSource.setIsOnDuty(TextUtils.isEmpty(s)));
    }

    public OrderListenerEntity getListenerSetting(String driverUuid) {
        return mLocalSource.getListenerSetting(driverUuid);
    }

    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        mLocalSource.saveListenerSetting(driverUuid, entity);
    }

    public Observable<String> reqSaveListenerSetting(int remindType, String startTime, String endTime) {
        return mRemoteSource.reqSaveListenerSetting(remindType, startTime, endTime);
    }
}
