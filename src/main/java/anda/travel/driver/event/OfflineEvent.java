/*
 * The status code travels as the type, and every constructor forwards its arguments unchanged to
 * BaseEvent, adding nothing.
 */
package anda.travel.driver.event;

/**
 * Offline-map changes (status codes 1, 10, 11, 12).
 */
public class OfflineEvent extends BaseEvent {

    public OfflineEvent(int type) {
        super(type);
    }

    public OfflineEvent(int type, Object obj) {
        super(type, obj);
    }

    public OfflineEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
