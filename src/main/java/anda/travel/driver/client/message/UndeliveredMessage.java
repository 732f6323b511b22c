/*
 * Tracks a sent message that still awaits delivery. It holds the message id, the client id and an
 * absolute expiry time in epoch milliseconds.
 */
package anda.travel.driver.client.message;

public class UndeliveredMessage {

    private AndaMessage andaMessage;
    private String messageId;
    private String clientId;
    /**
     * An absolute wall-clock deadline, not a duration.
     */
    private long expireTimeMillis;

    public AndaMessage getAndaMessage() {
        return andaMessage;
    }

    public String getClientId() {
        return clientId;
    }

    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setAndaMessage(AndaMessage andaMessage) {
        this.andaMessage = andaMessage;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExpireTimeMillis(long expireTimeMillis) {
        this.expireTimeMillis = expireTimeMillis;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public UndeliveredMessage() {
    }

    /**
     * Copies the id and client id from the header and converts the relative duration into a
     * deadline. For example, a message created at 1,000,000 ms with durationMillis 30,000 gets
     * expireTimeMillis 1,030,000. A null header throws NullPointerException. The message itself is
     * not stored here, so getAndaMessage returns null until setAndaMessage is called.
     */
    public UndeliveredMessage(AndaMessage andaMessage, long durationMillis) {
        this.messageId = andaMessage.getHeader().getMessageId();
        this.clientId = andaMessage.getHeader().getClientId();
        this.expireTimeMillis = System.currentTimeMillis() + durationMillis;
    }

}
