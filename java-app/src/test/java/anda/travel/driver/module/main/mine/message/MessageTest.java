/*
 * Builds the message centre on its own, checks it against the single message the server holds,
 * then clears it through the head view's right text and the confirm dialog. The adapter's list is
 * read directly. After the clear, the repository is asked for page 1 of the messages again, which
 * shows the server's list is empty too, not just the screen's.
 */
package anda.travel.driver.module.main.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.view.HeadView;
import anda.travel.view.refreshview.ExRefreshView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message centre lists the server's messages and deletes them all on request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageTest extends MainScreenTestBase {

    @Test
    public void listsTheServersMessagesAndDeletesAll() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = ((ExRefreshView) activity.findViewById(R.id.ex_refresh_view)).getRecyclerView();
        // Messages load asynchronously; the test waits for the adapter to hold one item before it
        // checks the title and that the empty view is hidden.
        waitFor(() -> activity.adapter.getAll().size() == 1);
        assertEquals("系统升级通知", activity.adapter.getAll().get(0).getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(list.getAdapter().getItemCount() >= 1);

        // The clear action is the head view's right-hand text view, which must be visible and
        // carry the clear label before it is clicked.
        TextView clear = ((HeadView) activity.findViewById(R.id.head_view)).getRightTextView();
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals("清空", clear.getText().toString());
        clear.performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The confirm button is found by id inside the SweetAlert dialog; clicking it starts the
        // delete, which completes asynchronously.
        dialog.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> activity.adapter.getAll().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        // toBlocking().first() waits for the repository's first answer for page 1, which must be
        // an empty list.
        assertTrue(Application.getAppComponent().getUserRepository().getMsgList(1).toBlocking().first().isEmpty());
    }
}
