package anda.travel.driver.data.entity;

import java.util.List;

/**
 * The data of an order's analysis: trip distance, the points and the distance queries.
 */
public class AnalyzeData1 {
    public Integer tripDistance;
    public List<AnalyzePoint> pointList;
    public List<AnalyzeData2> queryList;
}
