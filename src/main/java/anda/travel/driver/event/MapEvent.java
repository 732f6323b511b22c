/*
 * Adds no fields: each constructor passes the type and up to two values straight to BaseEvent.
 */
package anda.travel.driver.event;

/**
 * Map commands for the order map.
 */
public class MapEvent extends BaseEvent {

    public MapEvent(int type) {
        super(type);
    }

    public MapEvent(int type, Object obj) {
        super(type, obj);
    }

    public MapEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
