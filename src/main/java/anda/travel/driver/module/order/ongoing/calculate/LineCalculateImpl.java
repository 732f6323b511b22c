/*
 * Computes an order's distance by summing straight-line gaps between consecutive valid location
 * points, skipping points judged to be noise. Each addPoint call checks the point against the last
 * valid one and annotates it with duration, distance, speed and running total. It then stores the
 * point through the AnalyzeRepository and, if the point is valid, makes it the new reference.
 * queryTotalDistance returns the running sum.
 */
package anda.travel.driver.module.order.ongoing.calculate;

import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.entity.PointEntity;
import anda.travel.utils.Logger;

import com.amap.api.maps.AMapUtils;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>异常点过滤，两点距离累加方案</p>
 */

public class LineCalculateImpl implements ICalculate {

    /**
     * 过滤点最大精度 100m
     */
    private static final float MAX_ACCURACY = 100.0f;

    /**
     * 默认最大速度
     */
    private static final float MAX_SPEED = 50.0f;

    /**
     * 时间间隔阈值（1分钟）
     */
    private static final int MIN_INTERVAL_MS = 60 * 1000;

    /**
     * 最后一个有效点
     */
    private PointEntity lastValidPoint;

    /**
     * 点数量
     */
    private int pointCount = 0;

    /**
     * 总行程
     */
    private float totalDistance = 0f;

    /**
     * 分析数据仓库
     */
    private AnalyzeRepository analyzeRepository;

    /**
     * 定位点所属的 uuid
     */
    private String uuid;

    /**
     * 定位点集合
     */
    private List<PointEntity> points;

    public LineCalculateImpl(AnalyzeRepository analyzeRepository, String uuid){
        this.analyzeRepository = analyzeRepository;
        this.uuid = uuid;

        this.points = new ArrayList<>();
    }

    /**
     * lineCalculateImpl 不需要使用这个方法来添加轨迹
     */
    @Override
    public void addLocation(TraceLocation traceLocation) {
        Logger.warn("请检查代码逻辑！两点距离累加方案，无需调用该方法！");
    }

    /**
     * 添加定位点并判断是否有效：
     * 1、首个点：精度在 100m 内
     * 2、之后的点：与上一个有效点的时间间隔大于 0，且速度小于 50m/s
     */
    @Override
    public void addPoint(PointEntity in) {

        points.add(in);

        pointCount++;

        // 首先判断精度是否合格
        boolean isValid = in.getAccuracy() < MAX_ACCURACY;

        // Once a valid point exists, the accuracy result is overwritten, so accuracy only decides
        // whether a point can start the chain.
        if(lastValidPoint != null){

            long duration = in.getLoctime() - lastValidPoint.getLoctime();
            in.setDuration(duration);
            isValid = duration > 0;

            if(isValid){

                float distance = AMapUtils.calculateLineDistance(lastValidPoint.getLatLng(), in.getLatLng());

                // loctime is in milliseconds, so this is metres per second: 300 m over 20000 ms
                // gives 15, under the 50 limit.
                float speed = distance * 1000.0f / duration;

                isValid = (speed < MAX_SPEED);

                if(isValid){

                    // After a gap of a minute or more, when the previous point carries an average
                    // speed, distance is re-estimated from that speed and clamped between the
                    // straight line and 1.2 times it: 1000 m straight at 20 m/s over 90000 ms
                    // gives 1800, cut to 1200.
                    if(duration >= MIN_INTERVAL_MS && lastValidPoint.getAvgSpeed() != null){

                        float finalDistance = lastValidPoint.getAvgSpeed() * duration / 1000f;

                        if(finalDistance > distance * 1.2f){

                            finalDistance = distance * 1.2f;

                        }else if(finalDistance < distance){

                            finalDistance = distance;
                        }

                        distance = finalDistance;
                    }

                    totalDistance += distance;
                }

                // These fields are also set on a point rejected for speed, but its distance is not
                // added to totalDistance.
                in.setDistance(distance);
                in.setAvgSpeed(speed);
                in.setTotalDistance(totalDistance);

            }

        }

        // A rejected point never becomes the reference, so the next point is measured from the
        // last valid one.
        if(isValid){

            lastValidPoint = in;
        }

        in.setUuid(uuid);
        in.setValid(isValid);

        analyzeRepository.insertPoint(in);
    }

    @Override
    public int queryTotalDistance() {
        // The float total is truncated toward zero to whole metres.
        return (int) totalDistance;
    }

    @Override
    public int getPointCount() {
        return pointCount;
    }

    @Override
    public void calculateDistance(int count, final ICalculateResult result) {
        Logger.warn("请检查代码逻辑！两点距离累加方案，无需调用该方法！");
    }
}
