/*
 * Accumulates an order's driven distance by sending queued location points to the AMap
 * trace-correction service in batches. addLocation queues each point and records it in the
 * AnalyzeRepository. calculateDistance sends a copy of the whole queue; in the TraceListener
 * callback, the corrected distance joins totalDistance only for a batch of at least 60 points
 * whose ends lie at least 600 m apart, and then the consumed points leave the queue. Each request
 * and its outcome is logged under the order id.
 */
package anda.travel.driver.module.order.ongoing.calculate;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.entity.PointEntity;
import anda.travel.utils.Logger;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CalculateImpl implements ICalculate {
    /**
     * A batch with fewer points than this is reported but never committed to totalDistance.
     */
    private static final int MIN_TRACE_POINTS = 60;

    /**
     * Metres, compared with the straight line between a batch's first and last point.
     */
    private static final int MIN_DISTANCE = 600;

    private AnalyzeRepository analyzeRepository;

    private LBSTraceClient traceClient;
    private List<TraceLocation> points;

    /**
     * Committed distance in metres; only onFinished raises it, and only for a batch that passes
     * both thresholds.
     */
    private int totalDistance;

    private String orderId;
    private int pointCount; // number of points added so far

    public CalculateImpl(Context context,  AnalyzeRepository analyzeRepository, String orderId) {
        traceClient = LBSTraceClient.getInstance(context);
        points = new ArrayList<>();
        totalDistance = 0;
        pointCount = 0;

        this.analyzeRepository = analyzeRepository;
        this.orderId = orderId;
    }


    @Override
    public void addPoint(PointEntity point) {
        // Logs a warning and ignores the point; this calculator only takes TraceLocation points
        // through addLocation.
        Logger.warn("请检查代码逻辑！轨迹纠偏方案，无需调用该方法！");
    }

    @Override
    public int queryTotalDistance() {
        Logger.warn("请检查代码逻辑！轨迹纠偏方案，无需调用该方法！");
        return 0;
    }

    @Override
    public void addLocation(TraceLocation traceLocation) {

        pointCount++;
        points.add(traceLocation);

        analyzeRepository.insertPoint(orderId, traceLocation);

    }

    @Override
    public int getPointCount() {
        return pointCount;
    }

    @Override
    public void calculateDistance(final int count, final ICalculateResult result) {


        // With fewer than two queued points no request is made, and the last committed total is
        // reported at once.
        if (points.size() < 2) {
            if(result!=null){
                result.onResult(count, totalDistance);
            }
            return;
        }

        // 将队列中的所有点都运送过去，目前不做分段
        final String requestId = UUID.randomUUID().toString();
        // A copy is sent so that points added while the request is in flight are not part of this
        // batch.
        final List<TraceLocation> traceList = new ArrayList<>();
        traceList.addAll(points);

        // 记录发送的请求
        analyzeRepository.insertRequest(orderId, requestId, System.currentTimeMillis(), traceList);

        // 发送请求
        traceClient.queryProcessedTrace(0, traceList, 1, new TraceListener() {

            @Override
            public void onRequestFailed(int lineId, String errorInfo) {
                // 记录请求失败
                analyzeRepository.insertFailResult(orderId, requestId,
                        System.currentTimeMillis(), errorInfo);
            }

            @Override
            public void onTraceProcessing(int lineId, int index, List<LatLng> segments) {
            }

            @Override
            public void onFinished(int lineId, List<LatLng> lineList, int distance, int waitingTime) {
                int currentDistance = totalDistance + distance;

                // 判断是否点满，没有满60个点不累加总距离
                if(traceList.size() >= MIN_TRACE_POINTS){

                    // 判断是否超过 600米
                    if(distanceBetween(traceList.get(0), traceList.get(traceList.size()-1)) < MIN_DISTANCE){

                        analyzeRepository.insertSuccessResult(orderId, requestId,
                                System.currentTimeMillis(), distance, totalDistance, currentDistance,
                                lineList, false);

                    }else{

                        analyzeRepository.insertSuccessResult(orderId, requestId,
                                System.currentTimeMillis(), distance, totalDistance, currentDistance,
                                lineList, true);
                        // Example: with totalDistance 5000 and a 70-point batch whose ends are 800
                        // m apart and whose corrected distance is 900, the total becomes 5900.
                        totalDistance = currentDistance;

                        // 移除最后一个点作为起点
                        traceList.remove(traceList.size()-1);
                        // The last point was removed from the copy first, so removeAll keeps it in
                        // the queue as the start of the next batch.
                        points.removeAll(traceList);

                    }

                }else{

                    // An uncommitted batch leaves all its points queued, so the next call resends
                    // them along with newer points.
                    analyzeRepository.insertSuccessResult(orderId, requestId,
                            System.currentTimeMillis(), distance, totalDistance, currentDistance,
                            lineList, false);
                }

                // The caller gets totalDistance plus this batch even when the batch was not
                // committed: a total of 5000 and a 40-point batch of 300 m reports 5300, while
                // totalDistance stays 5000.
                if(result!=null){
                    result.onResult(count, currentDistance);
                }
            }
        });
    }

    // 计算两个点之间的距离
    private float distanceBetween(TraceLocation firstPoint,
                                  TraceLocation lastPoint) {
        return AMapUtils.calculateLineDistance(new LatLng(firstPoint.getLatitude(),
                firstPoint.getLongitude()), new LatLng(lastPoint.getLatitude(),
                lastPoint.getLongitude()));
    }
}
