package anda.travel.driver.socket;

import anda.travel.driver.event.BaseEvent;

/**
 * Commands for the socket service: 1 connect (logged in), 2 logout, 3 forced logout,
 * 101 order changed (data: order uuid), 102 upload an order position (data: UploadOrderEntity),
 * 103 app in front.
 */
public class SocketEvent extends BaseEvent {

    public SocketEvent(int type) {
        super(type);
    }

    public SocketEvent(int type, Object obj) {
        super(type, obj);
    }
}
