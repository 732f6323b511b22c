package anda.travel.driver.socket.message.base;

/**
 * Kinds of socket message.
 */
public enum MessageType {
    LOGIN,
    HEART_BEAT,
    PUSH_RESPONSE,
    GET_LOCATION_ORDER,
    UPLOAD_LOCATION
}
