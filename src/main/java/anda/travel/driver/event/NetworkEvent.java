/*
 * Carries the network state in the type only; the constructors forward the type and any values to
 * BaseEvent.
 */
package anda.travel.driver.event;

/**
 * Network state: 1 lost, 2 back.
 */
public class NetworkEvent extends BaseEvent {

    public NetworkEvent(int type) {
        super(type);
    }

    public NetworkEvent(int type, Object obj) {
        super(type, obj);
    }

    public NetworkEvent(int type, Object obj, Object value) {
        super(type, obj, value);
    }
}
