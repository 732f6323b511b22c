/*
 * Common contract for the TCP and WebSocket driver connections: connect, close, send messages and
 * poll liveness without knowing the transport.
 */
package anda.travel.driver.socket;

import anda.travel.driver.client.message.AndaMessage;
import anda.travel.driver.client.message.LYMessage;

public interface ISocket {

    void connectSocket() throws Exception;

    void closeSocket();

    boolean timerOperation();

    boolean isSocketOpen();

    void sendMessage(String msg);

    void sendMessage(AndaMessage andaMessage);

    void sendMessage(LYMessage message);

    void setSocketListener(ISocketListener iSocketListener);

}
