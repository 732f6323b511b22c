/*
 * Copies an AssessmentEntity field by field into display fields, and two getters format the
 * success rate and the performance score. createFrom reads the entity without a null check, so it
 * needs a non-null entity.
 */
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
    /**
     * Boxed so that a missing score stays null and displays as "--".
     */
    public Double perfScore;
    public double successOrderRate;

    public static AssessmentStatisticalVO createFrom(AssessmentEntity e) {
        AssessmentStatisticalVO vo = new AssessmentStatisticalVO();
        // The names differ from the entity's: order_count comes from countConfirm, order_recode
        // from totalIncome, and income_recode from income.
        vo.order_count = e.countConfirm;
        vo.complete_order_count = e.countComplete;
        vo.order_recode = e.totalIncome;
        vo.income_recode = e.income;
        vo.average_score = e.averageScore;
        vo.complaints_count = e.complainCnt;
        vo.online_time = e.onlineTime;
        vo.service_time = e.onserviceTime;
        vo.online_mileage = e.onlineMileage;
        vo.service_mileage = e.serviceMileage;
        vo.dispatchMileage = e.dispatchMileage;
        vo.perfScore = e.perfScore;
        vo.successOrderRate = e.successOrderRate;
        return vo;
    }

    /** The server's order success rate (0.75) as a percentage, e.g. "75%". */
    public String getStrOrderRate() {
        // The rate is scaled by 100 before formatting; for example, 0.123 becomes 12.3, and
        // NumberUtil.format decides the digits shown.
        return NumberUtil.format(successOrderRate * 100) + "%";
    }

    public String getStrPerfScore() {
        // A null score shows "--" instead of a number.
        return perfScore == null ? "--" : NumberUtil.format(perfScore);
    }
}
