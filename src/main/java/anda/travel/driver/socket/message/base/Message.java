/*
 * Serializable base for every socket message, holding the message type and the client UUID.
 * Subclasses set the type in their own constructors through setType.
 */
package anda.travel.driver.socket.message.base;

import java.io.Serializable;

public class Message implements Serializable {
    /**
     * getSerialVersionUID returns the same literal, so the two values must be changed together.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 消息ID
     */
    private String clientUuid;

    /**
     * 消息类型
     */
    private MessageType type;

    /**
     * Leaves both type and clientUuid null.
     */
    public Message() {
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public MessageType getType() {
        return type;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public Message(MessageType type, String clientUuid) {
        this.type = type;
        this.clientUuid = clientUuid;
    }

    /**
     * Returns a hard-coded 1L instead of reading the field.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }
}
