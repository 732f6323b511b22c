/*
 * Defines the contract for per-order distance calculators. Points go in through addPoint or
 * addLocation, and distance comes back either directly from queryTotalDistance or later through
 * the ICalculateResult given to calculateDistance.
 */
package anda.travel.driver.module.order.ongoing.calculate;

import anda.travel.driver.data.entity.PointEntity;

import com.amap.api.trace.TraceLocation;

public interface ICalculate {

    /**
     * 添加轨迹，直接传递 PointEntity 实体
     */
    void addPoint(PointEntity pointEntity);

    /**
     * 添加轨迹，这个参数为原生参数
     */
    void addLocation(TraceLocation traceLocation);

    /**
     * 查询总路程
     */
    int queryTotalDistance();

    /**
     * 获取当前的加入的点数
     */
    int getPointCount();

    /**
     * 通知计算距离
     * @param count 当前的点数
     */
    void calculateDistance(int count, ICalculateResult result);
}
