/*
 * Checks the notice list and notice detail screens with two notices passed in directly, with no
 * server. A plain host activity starts NoticeActivity through its Launcher with the notices. The
 * test builds the list from the captured intent, clicks the second row, and then builds
 * NoticeDetailsActivity from the intent that the click recorded.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draroza.driverclient.activity.NoticeActivity;
import com.draroza.driverclient.activity.NoticeDetailsActivity;
import com.draroza.library.bean.AnnouncementEntity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's notice marquee opens the notice list; a row opens that notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeTest {
    @Test
    public void aNoticeRowOpensItsText() {
        // Any activity can serve as the context for the Launcher, so a bare Activity is used.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeActivity.Launcher.start(main, Arrays.asList(
                new AnnouncementEntity("2026-12-01 08:00:00", "", 1, "春运通知", "春运期间请提前出车。", "", "", 1),
                new AnnouncementEntity("2026-12-02 08:00:00", "", 2, "系统维护", "今晚零点系统维护。", "", "", 1)));
        // Robolectric records the intent instead of starting the screen, so each screen is built
        // from its captured intent.
        Intent toList = shadowOf(main).getNextStartedActivity();

        Activity list = Robolectric.buildActivity(NoticeActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Running the looper lets the RecyclerView lay out its rows, so that getChildAt(1) is the
        // second notice.
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("系统维护", ((TextView) rows.getChildAt(1).findViewById(R.id.notice_title)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.notice_item).performClick();

        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertNotNull(toDetail);
        Activity detail = Robolectric.buildActivity(NoticeDetailsActivity.class, toDetail).setup().get();
        assertEquals("系统维护", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("今晚零点系统维护。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
