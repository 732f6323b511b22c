package anda.travel.driver.data.entity;

import java.util.List;

/**
 * An order's point record for upload: its uuid, the points and the navigation results.
 */
public class AnalyzePointData {
    public String uuid;
    public AnalyzePointData1 data;
    public List<AnalyzeNavi> naviResultList;

    public AnalyzePointData(String uuid) {
        this.uuid = uuid;
    }
}
