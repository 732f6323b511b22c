package anda.travel.driver.data.entity;

import java.util.List;

/**
 * Server data (read by fastjson): the driver's ratings (scores, rated orders, star counts, tags, comments).
 */
public class EvaluateEntity {
    public double allAvgScore;
    public double recentAvgScore;
    public int successOrderCnt;
    public CommonStarCountDtoEntity driverScoreCntBean;
    public List<Object> tagBeans;
    public List<Object> orderRateContentBeans;
}
