package anda.travel.driver.event;

/**
 * Account changes: 1 login, 2 logout, 4 and 5 user data changed.
 */
public class UserEvent extends BaseEvent {

    public UserEvent(int type) {
        super(type);
    }

    public UserEvent(int type, Object obj) {
        super(type, obj);
    }

    public UserEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
