/*
 * Holds one notice to drivers as private fields behind plain getters and setters, which is the
 * form a bean-based JSON reader fills. It implements Serializable, and every field is a String or
 * an Integer, so a whole notice can be written with Java serialization.
 */
package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * Server data (read by fastjson): one notice to drivers; type 2 is a web page at href.
 */
public class NoticeEntity implements Serializable {
    private String uuid;
    private String title;
    private String content;
    private String createTime;
    /**
     * Boxed Integer, so it stays null until set; check for null or use equals before unboxing it
     * or comparing it to 2.
     */
    private Integer type;
    private String href;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
