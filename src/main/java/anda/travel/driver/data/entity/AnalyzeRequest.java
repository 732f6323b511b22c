/*
 * LitePal record of one batch of AnalyzePoint samples for an order, tagged with a label and a
 * timestamp. The point list starts as an empty ArrayList, but the setter and the four-argument
 * constructor store the given list reference directly. A caller passing null leaves it null, and
 * later changes to the caller's list show through here.
 */
package anda.travel.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AnalyzeRequest extends DataSupport {

    private String orderUuid;

    private String tagId;  // 标签

    private Long timeStamp;  // 时间戳

    private List<AnalyzePoint> pointList = new ArrayList<>();

    public String getOrderUuid() {
        return orderUuid;
    }

    public List<AnalyzePoint> getPointList() {
        return pointList;
    }

    public String getTagId() {
        return tagId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPointList(List<AnalyzePoint> pointList) {
        this.pointList = pointList;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * 供框架使用
     */
    public AnalyzeRequest() {
    }

    public AnalyzeRequest(String orderUuid, String tagId, Long timeStamp, List<AnalyzePoint> pointList) {
        this.orderUuid = orderUuid;
        this.tagId = tagId;
        this.timeStamp = timeStamp;
        this.pointList = pointList;
    }
}
