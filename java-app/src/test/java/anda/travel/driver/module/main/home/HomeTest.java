package anda.travel.driver.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.UpgradeManager;
import anda.travel.driver.module.dispatch.DispatchActivity;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.vo.DispatchVO;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The home page shows the server's figures of the day, the driver's order under way and the dispatch (a tap
 * opens it), below the notice bar; a newer version of the app is offered for download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends MainScreenTestBase {

    @Test
    public void showsFiguresAndCurrentOrder() throws Exception {
        TextView income = main.findViewById(R.id.tv_income);
        TextView current = main.findViewById(R.id.tv_current_order);
        waitFor(() -> income.getText().length() > 0 && current.getVisibility() == View.VISIBLE);
        assertEquals("今日完成 3 单", ((TextView) main.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals("在线 2小时", ((TextView) main.findViewById(R.id.tv_online_time)).getText().toString());
        assertEquals("收入 128.50 元", income.getText().toString());
        // order 1003 of this driver waits for its departure in the server's data
        assertEquals(main.getString(R.string.home_order_pending), current.getText().toString());
        assertFalse(HomeOngoingUtil.hasOngoing());
        // the notice bar sits above the pages, not on the day's figures
        View notice = main.findViewById(R.id.fl_main_notice);
        waitFor(() -> main.findViewById(R.id.layout_notice).getVisibility() == View.VISIBLE && notice.getHeight() > 0);
        assertTrue(main.findViewById(R.id.vp_main).getTop() >= notice.getBottom());
    }

    @Test
    public void theDispatchOpensItsScreen() throws Exception {
        TextView dispatch = main.findViewById(R.id.tv_dispatch);
        waitFor(() -> dispatch.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.home_dispatch, "人民广场"), dispatch.getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen opened by itself
        }
        dispatch.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dp1", ((DispatchVO) next.getSerializableExtra("PARAMS")).uuid);
    }

    @Test
    public void aNewerVersionIsHandedToTheDownload() throws Exception {
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // the app's own version (1.0) is the server's latest: nothing is offered
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_income)).getText().length() > 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        home.presenter.getUpgradeInfo("0.9");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen opened by itself
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // UpgradeManager downloads the server's package to the end and hands it to the installer
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "cyzc_driver.apk").length() > 0);
    }

    @Test
    public void aFailedDownloadOpensNoInstaller() throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen opened by itself
        }
        // nothing listens on port 1: the download breaks off
        UpgradeManager.getInstance().startUpgrade(main, 1024, "http://127.0.0.1:1/driver.apk");
        AtomicBoolean ended = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> ended.set(true));
        waitFor(ended::get);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
