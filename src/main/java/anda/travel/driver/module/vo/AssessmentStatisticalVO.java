package anda.travel.driver.module.vo;

import anda.travel.driver.data.entity.AssessmentEntity;
import anda.travel.utils.NumberUtil;


/**
 * The work statistics of a date range as the statistics screen shows them.
 */
public class AssessmentStatisticalVO {
    public int order_count;
    public int complete_order_count;
    public double order_recode;
    public double income_recode;
    public double average_score;
    public int complaints_count;
    public double online_time;
    public double service_time;
    public double online_mileage;
    public double service_mileage;
    public double dispatchMileage;
    public Double perfScore;

    public static AssessmentStatisticalVO createFrom(AssessmentEntity e) {
        AssessmentStatisticalVO vo = new AssessmentStatisticalVO();
        vo.order_count = e.order_count;
        vo.complete_order_count = e.complete_order_count;
        vo.order_recode = parse(e.order_recode);
        vo.income_recode = e.income_recode;
        vo.average_score = e.average_score;
        vo.complaints_count = e.complaints_count;
        vo.online_time = e.online_time;
        vo.service_time = e.service_time;
        vo.online_mileage = e.online_mileage;
        vo.service_mileage = e.service_mileage;
        vo.dispatchMileage = e.dispatchMileage;
        vo.perfScore = e.perfScore;
        return vo;
    }

    private static double parse(String number) {
        try {
            return number == null ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Completed orders of the taken ones, e.g. "75%". */
    public String getStrOrderRate() {
        if (order_count <= 0) {
            return "0%";
        }
        return NumberUtil.format(complete_order_count * 100.0 / order_count) + "%";
    }

    public String getStrPerfScore() {
        return perfScore == null ? "--" : NumberUtil.format(perfScore);
    }
}
