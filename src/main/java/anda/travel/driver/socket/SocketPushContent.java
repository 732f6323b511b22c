package anda.travel.driver.socket;

/**
 * A push as the app passes it on in an OrderEvent: its operation code, the order it is about and
 * its data.
 */
public class SocketPushContent {
    public Integer opCode;
    public String orderUuid;
    public String pushUuid;
    public SocketData data;
}
