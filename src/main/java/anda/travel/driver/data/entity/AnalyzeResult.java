/*
 * LitePal record of the outcome of analysing one tagged batch for an order. It takes two shapes:
 * the four-argument constructor records a failure with its reason and leaves every distance null,
 * while the eight-argument constructor records a success with the segment distance, the previous
 * total, the new total, a removal flag and the segment's coordinates, leaving failReason null.
 * Readers can tell the two apart by whether failReason or the distances are null.
 */
package anda.travel.driver.data.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AnalyzeResult extends DataSupport {

    private String orderUuid;

    private String tagId; // 标签

    private Long timeStamp; // 分析时间戳

    /**
     * Distance of this batch alone; boxed so a failure row leaves it null rather than 0.
     */
    private Integer segmentDistance;

    private Integer previousDistance; // 上次分析结果

    private Integer totalDistance; // 汇总里程结果

    /**
     * Primitive, so it reads false on failure rows and on rows built by the no-argument
     * constructor.
     */
    private boolean removeAction;

    private String failReason; // 分析失败原因

    /**
     * Starts empty, but the setter and the success constructor keep the caller's list reference as
     * is, so a null or later-modified list passes straight through.
     */
    private List<AnalyzeLatLng> segmentList = new ArrayList<>();

    public String getFailReason() {
        return failReason;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Integer getPreviousDistance() {
        return previousDistance;
    }

    public Integer getSegmentDistance() {
        return segmentDistance;
    }

    public List<AnalyzeLatLng> getSegmentList() {
        return segmentList;
    }

    public String getTagId() {
        return tagId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    public boolean isRemoveAction() {
        return removeAction;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPreviousDistance(Integer previousDistance) {
        this.previousDistance = previousDistance;
    }

    public void setRemoveAction(boolean removeAction) {
        this.removeAction = removeAction;
    }

    public void setSegmentDistance(Integer segmentDistance) {
        this.segmentDistance = segmentDistance;
    }

    public void setSegmentList(List<AnalyzeLatLng> segmentList) {
        this.segmentList = segmentList;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalDistance(Integer totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * 供框架使用
     */
    public AnalyzeResult() {
    }

    public AnalyzeResult(String orderUuid, String tagId, Long timeStamp, String failReason) {
        this.orderUuid = orderUuid;
        this.tagId = tagId;
        this.timeStamp = timeStamp;
        this.failReason = failReason;
    }

    public AnalyzeResult(String orderUuid, String tagId, Long timeStamp, Integer segmentDistance, Integer previousDistance, Integer totalDistance, boolean removeAction, List<AnalyzeLatLng> segmentList) {
        this.orderUuid = orderUuid;
        this.tagId = tagId;
        this.timeStamp = timeStamp;
        this.segmentDistance = segmentDistance;
        this.previousDistance = previousDistance;
        this.totalDistance = totalDistance;
        this.removeAction = removeAction;
        this.segmentList = segmentList;
    }
}
