/*
 * Acknowledgement body. Its associatedMessageId holds the id of the message being answered.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

public class RespPush implements Body {
    private String associatedMessageId;

    public String getAssociatedMessageId() {
        return associatedMessageId;
    }

    public void setAssociatedMessageId(String associatedMessageId) {
        this.associatedMessageId = associatedMessageId;
    }

    public RespPush() {
    }

    /**
     * The id is stored as given, with no null or emptiness check.
     */
    public RespPush(String associatedMessageId) {
        this.associatedMessageId = associatedMessageId;
    }
}
