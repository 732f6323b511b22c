/*
 * Subscribers tell saved from deleted by type alone; the constructors only forward the type and
 * values to BaseEvent.
 */
package anda.travel.driver.event;

/**
 * Stored messages changed: 1 saved, 2 deleted.
 */
public class MessageEvent extends BaseEvent {

    public MessageEvent(int type) {
        super(type);
    }

    public MessageEvent(int type, Object obj) {
        super(type, obj);
    }

    public MessageEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
