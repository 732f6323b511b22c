package anda.travel.driver.event;

/**
 * Duty changes; 21 the app went to the background, 22 to the front.
 */
public class DutyEvent extends BaseEvent {

    public DutyEvent(int type) {
        super(type);
    }

    public DutyEvent(int type, Object obj) {
        super(type, obj);
    }

    public DutyEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
