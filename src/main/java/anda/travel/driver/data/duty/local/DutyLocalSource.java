/*
 * Keeps duty state in memory and each driver's listening setting in SP. Duty starts as off duty
 * and always holds one of the two DutyStatus ints. The order-under-way flag starts false. Neither
 * flag is written to SP, so both are reset in every new instance.
 */
package anda.travel.driver.data.duty.local;

import anda.travel.driver.config.DutyStatus;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.utils.SP;

import javax.inject.Inject;

/**
 * Duty state on the device: on or off duty, an order under way, and each driver's listening
 * setting (kept in SP under the driver's uuid).
 */
public class DutyLocalSource {
    private static final String LISTENER = "order_listener_";

    private final SP mSP;
    private int mIsOnDuty = DutyStatus.OFF_DUTY_INT;
    private boolean mIsOrderOngoing;

    @Inject
    public DutyLocalSource(SP sp) {
        mSP = sp;
    }

    public int getIsOnDuty() {
        return mIsOnDuty;
    }

    public void setIsOnDuty(boolean onDuty) {
        mIsOnDuty = onDuty ? DutyStatus.ON_DUTY_INT : DutyStatus.OFF_DUTY_INT;
    }

    public boolean getIsOrderOngoing() {
        return mIsOrderOngoing;
    }

    public void setIsOrderOngoing(boolean ongoing) {
        mIsOrderOngoing = ongoing;
    }

    public OrderListenerEntity getListenerSetting(String driverUuid) {
        // The key is the prefix plus the uuid, so each driver has a separate entry; Java
        // concatenation makes a null uuid into the key "order_listener_null". When nothing is
        // stored, a new default entity is returned, never null.
        OrderListenerEntity entity = mSP.getObject(LISTENER + driverUuid, OrderListenerEntity.class);
        return entity == null ? new OrderListenerEntity() : entity;
    }

    public void saveListenerSetting(String driverUuid, OrderListenerEntity entity) {
        mSP.putObject(LISTENER + driverUuid, entity);
    }
}
