/*
 * Opens the statistics and evaluation screens from the inherited host activity and compares their
 * text with the figures the fake server gives. Each test waits for one field to reach its value,
 * which shows the data has arrived, and only then asserts the other fields once.
 */
package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.main.mine.evaluation.EvaluationActivity;
import anda.travel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import anda.travel.driver.util.Navigate;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The work statistics of a date range and the passengers' ratings, each from its mine page row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatisticsTest extends MineScreenTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsOfTheRangeShow() throws Exception {
        Navigate.openAssessmentStatistical(host);
        AssessmentStatisticalActivity stats = opened(host, AssessmentStatisticalActivity.class);
        // The order count is the field waited on; the other figures must already be in place by
        // the time it shows.
        assertTrue(waitFor(() -> text(stats, R.id.tv_order_count).equals("4单")));
        assertEquals("3单", text(stats, R.id.tv_complete_order_count));
        // The 75% rate matches 3 completed orders out of 4. Durations show as hours and minutes,
        // and income shows two decimals with the currency unit.
        assertEquals("75%", text(stats, R.id.tv_order_probability));
        assertEquals("2小时0分钟", text(stats, R.id.tv_online_time));
        assertEquals("1小时0分钟", text(stats, R.id.tv_service_time));
        assertEquals("128.50元", text(stats, R.id.tv_income_recode));
    }

    @Test
    public void evaluationsShow() throws Exception {
        Navigate.openEvaluation(host);
        EvaluationActivity evaluation = opened(host, EvaluationActivity.class);
        // The cumulative score is waited on, and the average score, order count and star lines are
        // then checked without further waits.
        assertTrue(waitFor(() -> text(evaluation, R.id.tv_cumulative_score).equals("4.9")));
        assertEquals("4.8", text(evaluation, R.id.tv_average_score));
        assertEquals("3单", text(evaluation, R.id.tv_cumulative_order));
        // The star counts arrive as one string, one line per level from one to five; the three
        // rated orders are one four-star and two five-star.
        assertEquals("1星：0\n2星：0\n3星：0\n4星：1\n5星：2", text(evaluation, R.id.tv_star_counts));
        assertEquals("5分：服务很好", text(evaluation, R.id.tv_rate_contents));
    }
}
