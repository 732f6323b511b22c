package anda.travel.driver.module.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.LoggedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The driver chooses to have special orders only read out, then all orders again; the choice is
 * kept by the user repository and shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportTest extends LoggedInTestBase {

    @Test
    public void reportSpecialThenAll() throws Exception {
        logIn();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.findViewById(R.id.tv_report_special).performClick();
        assertFalse(Application.getAppComponent().getUserRepository().isReportAll());

        ReportActivity again = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tv_report_special).isSelected());
        assertFalse(again.findViewById(R.id.tv_report_all).isSelected());
        again.findViewById(R.id.tv_report_all).performClick();
        assertTrue(Application.getAppComponent().getUserRepository().isReportAll());
        assertTrue(again.findViewById(R.id.tv_report_all).isSelected());
        ShadowLooper.idleMainLooper(); // lets ButterKnife turn clicks back on
    }
}
