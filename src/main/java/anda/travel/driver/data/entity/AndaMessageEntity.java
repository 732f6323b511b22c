/*
 * Holds one pushed message as a LitePal row. Extending DataSupport gives it its save and query
 * methods, and its private fields, read and written through the accessors below, map to the
 * columns. A new message starts with status 1 until setStatus changes it.
 */
package anda.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * A pushed message kept on the device (LitePal row). status: 1 unread, 2 read.
 */
public class AndaMessageEntity extends DataSupport {
    private String ackId;
    /**
     * pushTime is a primitive long, so an unset time reads as 0. getPushTime boxes it to a Long
     * and never returns null.
     */
    private long pushTime;
    /**
     * type is a boxed Integer and stays null until it is set, unlike pushTime and status.
     */
    private Integer type;
    private String typeStr;
    private String title;
    private String content;
    private String linkUrl;
    private String orderUuid;
    private int status = 1;

    public String getAckId() {
        return ackId;
    }

    public void setAckId(String ackId) {
        this.ackId = ackId;
    }

    public Long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Only ackId, type, status and content are printed; title, typeStr, link, order uuid and
        // push time are left out.
        return "AndaMessageEntity{ackId=" + ackId + ", type=" + type + ", status=" + status + ", content=" + content + "}";
    }
}
