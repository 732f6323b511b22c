/*
 * Drives the main screen's notice bar and the screens it opens in one Robolectric run. The test
 * waits for the bar to show the server's notice, clicks it, and checks that the started intent
 * targets the notice list. It then seeds the user repository's local notice list and builds the
 * list screen from that same intent, so any extras reach it. The single row is laid out by hand
 * and clicked, and the detail screen built from the resulting intent must show the seeded content.
 */
package anda.travel.driver.module.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.NoticeEntity;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.notice.list.NoticeListActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notice bar shows the server's notices and opens the notice list; a notice of the list opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeTest extends MainScreenTestBase {

    @Test
    public void barOpensListAndListOpensDetail() throws Exception {
        // the bar shows the server's notices
        TextView bar = main.findViewById(R.id.tv_notice);
        // The notice reaches the bar asynchronously, so its text is read only after the layout
        // turns visible.
        waitFor(() -> main.findViewById(R.id.layout_notice).getVisibility() == View.VISIBLE);
        assertEquals("春运出行提示", bar.getText().toString());

        // Drains every intent already queued, so the read after the click returns the activity the
        // click started rather than an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen opened by itself
        }
        main.findViewById(R.id.layout_notice).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), next.getComponent().getClassName());

        // the notices the bar loaded are kept on the device for the list
        NoticeEntity notice = new NoticeEntity();
        notice.setTitle("春节出行安排");
        notice.setContent("节日期间请注意安全驾驶");
        notice.setCreateTime("2026-12-01");
        notice.setType(1);
        // The list is seeded before the list screen is built, so it exists by the time setup runs.
        Application.getAppComponent().getUserRepository().setLocalNoticeList(Collections.singletonList(notice));

        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, next).setup().get();
        RecyclerView rec = list.findViewById(R.id.rec_list);
        // Robolectric does not lay views out by itself; without measure and layout the
        // RecyclerView has no child rows and getChildAt(0) below would be null.
        rec.measure(0, 0);
        rec.layout(0, 0, 1080, 1920);
        // Runs work still posted to the main looper before the rows are read.
        ShadowLooper.idleMainLooper();
        // One item, matching the singleton list seeded above.
        assertEquals(1, rec.getAdapter().getItemCount());
        TextView title = rec.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("春节出行安排", title.getText().toString());
        rec.getChildAt(0).findViewById(R.id.lay_item).performClick();

        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, detailIntent).setup().get();
        assertEquals("节日期间请注意安全驾驶", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
