package anda.travel.network.entity;

import org.litepal.crud.DataSupport;

/**
 * A log line kept on the device (LitePal row) until it is uploaded: when, a title and the text.
 */
public class AnalyzeLog extends DataSupport {
    private long time;
    private String title;
    private String content;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
}
