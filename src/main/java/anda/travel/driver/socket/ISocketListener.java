/*
 * Callback that receives each incoming message as raw text.
 */
package anda.travel.driver.socket;

public interface ISocketListener {
    void onMessage(String msg);
}
