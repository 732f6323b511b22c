package anda.travel.driver.event;

/**
 * Dispatch changes: 1 destination (data: address, extra: distance), 2 refresh.
 */
public class DispatchEvent extends BaseEvent {

    public DispatchEvent(int type) {
        super(type);
    }

    public DispatchEvent(int type, Object obj) {
        super(type, obj);
    }

    public DispatchEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
