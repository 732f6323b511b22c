package anda.travel.driver.data.entity;

import java.util.List;

/**
 * The points of an order and its trip distance.
 */
public class AnalyzePointData1 {
    public Integer tripDistance;
    public List<PointEntity> pointList;
}
