// Stand-in for JAnalytics (cn.jiguang.analytics), which no registry here serves: a counted event (its id).
package cn.jiguang.analytics.android.api;

public class CountEvent {

    private String eventId;

    public CountEvent() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
