/*
 * Walks from the task list to a task's detail. The list activity loads the tasks from the server,
 * and the test waits for its single row. It lays the RecyclerView out by hand so that row exists
 * as a view, taps it and opens the detail from the intent the list started. The detail loads its
 * task by itself, so the test waits again before checking each field. Here waitFor from
 * LoggedInTestBase returns whether the condition came true.
 */
package anda.travel.driver.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.LoggedInTestBase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The task list loads the driver's tasks from the server; tapping one opens its detail, which loads
 * that task by its uuid and shows its period, requirement and award.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskDetailTest extends LoggedInTestBase {

    @Test
    public void tappingATaskOpensItsDetail() throws Exception {
        logIn();
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The boolean result lets a timeout fail with the message given here.
        assertTrue("task list empty", waitFor(() -> recycler.getAdapter().getItemCount() == 1));
        recycler.measure(0, 0);
        // Without a layout pass the RecyclerView has no child views to read; 720 by 1280 px
        // matches the 360 by 640 dp configuration at xhdpi's factor of 2.
        recycler.layout(0, 0, 720, 1280);
        TextView title = recycler.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("本周完成20单", title.getText().toString());

        recycler.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // The intent the tap started; the detail is built from it, so it carries whatever the list
        // put in for the task.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());

        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // The detail fetches the task by its uuid; an empty name means the answer has not been
        // applied yet.
        assertTrue("detail not shown", waitFor(() -> name.getText().length() > 0));
        assertEquals("本周完成20单", name.getText().toString());
        assertEquals("完成20单奖励100元", ((TextView) detail.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("3/20", ((TextView) detail.findViewById(R.id.tv_progress)).getText().toString());
        // 3 of 20 done is 15 percent, so the bar's value follows from the progress text above.
        assertEquals(15, ((ProgressBar) detail.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("2026-12-14 ~ 2026-12-20", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("本周内完成20单", ((TextView) detail.findViewById(R.id.tv_require)).getText().toString());
        assertEquals("100元", ((TextView) detail.findViewById(R.id.tv_award)).getText().toString());
    }
}
