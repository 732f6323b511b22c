package anda.travel.driver.event;

/**
 * Screen changes (1: the first-login screen is done).
 */
public class UIEvent extends BaseEvent {

    public UIEvent(int type) {
        super(type);
    }

    public UIEvent(int type, Object obj) {
        super(type, obj);
    }

    public UIEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
