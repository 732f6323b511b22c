/*
 * Tests the help-center screens with the logged-in driver and the plain host activity from
 * MineScreenTest. Each screen is reached by a click or a Navigate call whose start request
 * opened() turns into a built activity. The tests check the questions list and one question's
 * page, the listening self-check, the advice row's failure toast, and feedback that is sent and
 * then appears in the list.
 */
package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.main.mine.help.HelpCenterActivity;
import anda.travel.driver.module.main.mine.help.check.ListenerCheckActivity;
import anda.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import anda.travel.driver.module.main.mine.help.problem.ProblemActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.view.HeadView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The help center from the mine page's row: questions and their pages, the listening
 * self-check, the IM chat (whose stand-in has no service), and feedback that is sent and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HelpTest extends MineScreenTest {

    @Test
    public void questionsOpenTheirPage() throws Exception {
        // Calls the same Navigate method as the mine page's row; opened() then builds the screen
        // from the intent that the host recorded.
        Navigate.openHelpCenter(host);
        HelpCenterActivity help = opened(host, HelpCenterActivity.class);
        RecyclerView list = help.findViewById(R.id.recycler_view);
        // MineScreenTest's waitFor returns false on timeout instead of failing, so each call is
        // wrapped in assertTrue.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // A RecyclerView lays out no rows until it is measured and laid out, and without this
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ProblemActivity problem = opened(help, ProblemActivity.class);
        HeadView head = problem.findViewById(R.id.head_view);
        // The title is expected as the HeadView's second child, read as a TextView.
        assertTrue(((TextView) head.getChildAt(1)).getText().toString().contains("提现"));
    }

    @Test
    public void listenerCheckRunsItsChecks() {
        Navigate.openHelpCenter(host);
        HelpCenterActivity help = opened(host, HelpCenterActivity.class);
        help.findViewById(R.id.rl_listener_check).performClick();
        ListenerCheckActivity check = opened(help, ListenerCheckActivity.class);
        assertEquals("网络", ((TextView) check.findViewById(R.id.tvTag1)).getText().toString());
        assertEquals("听单", ((TextView) check.findViewById(R.id.tvTag3)).getText().toString());
        check.findViewById(R.id.tv_check).performClick();
        // Advances the main-looper clock by four seconds, so the self-check's delayed steps finish
        // before the result layout is checked.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, check.findViewById(R.id.layout_result).getVisibility());
        assertEquals("网络", ((TextView) check.findViewById(R.id.tv_result1)).getText().toString());
        assertEquals("未出车，请在首页点击出车", ((TextView) check.findViewById(R.id.tv_content3)).getText().toString());
    }

    @Test
    public void adviceRowTriesTheImChat() throws Exception {
        Navigate.openHelpCenter(host);
        HelpCenterActivity help = opened(host, HelpCenterActivity.class);
        help.findViewById(R.id.rl_advice_feedback).performClick();
        // Waits for the toast that the advice row shows when the IM chat cannot reach its service.
        assertTrue(waitFor(() -> "无法联系客服，请稍候重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void sentFeedbackShowsInTheList() throws Exception {
        // Built directly rather than through the help center, so its list loads the server's
        // feedback as soon as it starts.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        // The server starts with one feedback entry, and the send button is disabled while the
        // content field is empty.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(!feedback.findViewById(R.id.btn_push).isEnabled());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("接单提示音太小");
        feedback.findViewById(R.id.btn_push).performClick();
        // The list must grow to two rows, and the success toast must be shown, after the send.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(feedback.getString(R.string.push_success), ShadowToast.getTextOfLatestToast());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // The new entry is expected at position 1, after the entry the server already had.
        assertEquals("接单提示音太小", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());
    }
}
