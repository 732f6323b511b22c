package anda.travel.driver.event;

/**
 * EventBus: the result of a payment through a pay SDK (1 paid, 2 not paid).
 */
public class PayEvent extends BaseEvent {

    public PayEvent(int type) {
        super(type);
    }
}
