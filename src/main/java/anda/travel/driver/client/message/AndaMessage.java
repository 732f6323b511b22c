/*
 * Generic envelope that pairs a Header with a body of any type B. Both fields are plain and
 * mutable, set through the constructor or the setters, and either may stay null.
 */
package anda.travel.driver.client.message;

/**
 * 消息实体
 */
public class AndaMessage<B> {

    private Header header;
    private B body;

    public B getBody() {
        return body;
    }

    public Header getHeader() {
        return header;
    }

    public void setBody(B body) {
        this.body = body;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public AndaMessage() {
    }

    public AndaMessage(Header header, B body) {
        this.header = header;
        this.body = body;
    }
}
