/*
 * Stand-in for ua.naiksoftware.stomp.Stomp (StompProtocolAndroid), which no registry here serves: the entry
 * point the apps call, giving a STOMP 1.2 client over an OkHttp websocket. Own code, written from the callers.
 */
package ua.naiksoftware.stomp;

public class Stomp {

    public enum ConnectionProvider { OKHTTP }

    /** A client for the websocket at uri (ws://, wss://, http:// or https://); connect() opens it. */
    public static StompClient over(ConnectionProvider provider, String uri) {
        return new StompClient(uri);
    }
}
