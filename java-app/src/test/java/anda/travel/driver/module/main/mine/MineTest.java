/*
 * Drives the mine page of the running main screen under Robolectric: it waits for the driver card
 * the server sends, then follows clicks into the message centre, settings and about screens, and
 * logs out and back in as a second driver. Robolectric only records the screens an activity
 * starts. So each next screen is taken from the intents the current one recorded, and it is then
 * built from that intent. The main screen, the fake server and waitFor come from
 * MainScreenTestBase.
 */
package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.main.mine.message.MessageActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.utils.SP;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine page shows the server's driver card, and its message row opens the message centre; its settings lead
 * to about (the config the main screen keeps, the service phone) and to a logout after which the next driver
 * sees his own card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest extends MainScreenTestBase {

    @Test
    public void showsDriverCardAndOpensMessages() throws Exception {
        TextView name = main.findViewById(R.id.tv_driver_name);
        // The card fills in only after the server answers, so the name view is polled until it
        // holds the first driver's name; plate and car type are checked once that has happened.
        waitFor(() -> "张师傅".equals(name.getText().toString()));
        assertEquals("沪A12345", ((TextView) main.findViewById(R.id.tv_licence_plate)).getText().toString());
        assertEquals("白色 · 大众", ((TextView) main.findViewById(R.id.tv_car_type)).getText().toString());

        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen opened by itself
        }
        main.findViewById(R.id.rl_message_center).performClick();
        // getNextStartedActivity pops the oldest recorded start, and after the loop above that is
        // the one the message row's click produced.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheConfigAndDialsTheServicePhone() throws Exception {
        // About shows what the main screen stored under the config key in SP, so the test waits
        // until that key is non-null before it opens settings.
        waitFor(() -> SP.getInstance(main).getString("config") != null);
        main.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = opened(main, SettingActivity.class);
        setting.findViewById(R.id.tv_about).performClick();
        AboutActivity about = opened(setting, AboutActivity.class);
        assertEquals("版本号：1.0", text(about, R.id.tv_version));
        assertTrue(text(about, R.id.tv_introduce).startsWith("出行司机端"));
        assertTrue(text(about, R.id.tv_copyright).startsWith("Copyright"));
        assertEquals("400-000-0000", text(about, R.id.tv_phone));
        // The phone row must start a dial intent, not a call, whose tel: URI is built from the
        // number shown.
        about.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void afterALogoutTheNextDriverSeesHisOwnCard() throws Exception {
        waitFor(() -> "张师傅".equals(text(main, R.id.tv_driver_name)));
        main.findViewById(R.id.rl_setting).performClick();
        SettingActivity setting = opened(main, SettingActivity.class);
        setting.findViewById(R.id.tv_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the logout ends the logged-in screens, the main screen too
        waitFor(main::isFinishing);

        // The logout started the login screen from settings, so that is where its intent is looked
        // for; the phone and password typed next belong to the second driver.
        LoginActivity login = opened(setting, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800138001");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login answers asynchronously; the wait uses peek so the intent stays queued for opened
        // to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity next = opened(login, MainActivity.class);
        // A new main screen built from the login's intent must show the second driver's name and
        // plate, not the first driver's card.
        waitFor(() -> "李师傅".equals(text(next, R.id.tv_driver_name)));
        assertEquals("沪A23456", text(next, R.id.tv_licence_plate));
    }

    /** The first screen of that type that `from` opened (others are passed over), started as Android would. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next;
        // Pops started intents in order until one names the wanted class; implicit intents with no
        // component, and intents for other classes, are dropped from the queue for good.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())));
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real start would, so views are attached and live when it is returned.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Casts to TextView, so an id that names another kind of view fails with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
