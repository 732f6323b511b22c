/*
 * Builds an ISocket from a URL and a type string: tcp yields a NettyClient, webSocket a
 * SocketClient.
 */
package anda.travel.driver.socket;

import anda.travel.driver.client.NettyClient;

import java.net.URI;
import java.net.URISyntaxException;

public class ISocketFactory {

    public static final String webSocketType = "webSocket";
    public static final String tcpType = "tcp";


    public static ISocket createSocket(SocketService socketService, String url, String socketType) throws URISyntaxException {
        switch (socketType) {
            case tcpType:
                return new NettyClient(new URI(url), socketService);
            case webSocketType:
                return new SocketClient(new URI(url), socketService);
        }
        // Any other type string yields null, and a malformed URL throws URISyntaxException.
        return null;
    }
}
