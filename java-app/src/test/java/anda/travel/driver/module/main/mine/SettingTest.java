/*
 * Covers the settings screen opened from the inherited host activity. Each row is checked against
 * UserRepository, the fake server, and the toasts, dialogs and started intents that Robolectric
 * records. Stored values such as the screen-on flag and the volume are read back from the
 * repository and from freshly built screens, so each check shows the value was kept, not just
 * displayed. The update tests change the version the server offers.
 */
package anda.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.login.LoginActivity;
import anda.travel.driver.module.main.mine.setting.SettingActivity;
import anda.travel.driver.module.main.mine.setting.about.AboutActivity;
import anda.travel.driver.module.main.mine.setting.volume.VolumeActivity;
import anda.travel.driver.module.offline.OfflineActivity;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.widget.SwitchView;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings from the mine page's row: screen kept on, the volume that is kept, the version in about,
 * version check and upgrade, offline maps, and logout back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingTest extends MineScreenTest {

    /**
     * Each test starts from a new settings screen, built by the inherited opened helper from the
     * intent Navigate records on host.
     */
    private SettingActivity openSetting() {
        Navigate.openSetting(host);
        return opened(host, SettingActivity.class);
    }

    @Test
    public void screenOnAndVolumeAreKept() {
        UserRepository user = Application.getAppComponent().getUserRepository();
        SettingActivity setting = openSetting();
        // The expected switch state is read from the repository first, so the test holds whether
        // the stored flag starts true or false; one click must flip the stored value.
        boolean screenOn = user.getScreenStatue();
        assertEquals(screenOn, setting.findViewById(R.id.img_switch).isSelected());
        ((SwitchView) setting.findViewById(R.id.img_switch)).performClick();
        assertEquals(!screenOn, user.getScreenStatue());

        releaseClicks();
        setting.findViewById(R.id.tv_volume).performClick();
        VolumeActivity volume = opened(setting, VolumeActivity.class);
        // The fixed-volume option is chosen before the seek bar moves, and setting progress to 60
        // must write 60 to the repository straight away, with no separate save step.
        volume.findViewById(R.id.tv_immobilization_volume).performClick();
        ((SeekBar) volume.findViewById(R.id.seek_bar)).setProgress(60);
        assertEquals(60, user.getImmobilizationVolumeSize());

        // a new volume screen shows the kept choice
        VolumeActivity again = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        // This screen is built with no intent, yet it must select the same option and put the bar
        // at 60, so both values come from storage, not from the first screen.
        assertTrue(again.findViewById(R.id.tv_immobilization_volume).isSelected());
        assertEquals(60, ((SeekBar) again.findViewById(R.id.seek_bar)).getProgress());

        releaseClicks();
        setting.findViewById(R.id.tv_about).performClick();
        AboutActivity about = opened(setting, AboutActivity.class);
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void offlineRowOpensTheOfflineMaps() {
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.tv_offline).performClick();
        opened(setting, OfflineActivity.class);
    }

    @Test
    public void versionCheckSaysUpToDate() throws Exception {
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.tv_update).performClick();
        // The server offers its default version, the app's own, so the check must end in the
        // up-to-date toast.
        assertTrue(waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Offering 1.1 makes the server's version newer than the 1.0 that about shows, so the
        // check opens an update dialog instead of the toast.
        server.offerVersion("1.1");
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.tv_update).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null));
        // Confirming must end in an intent typed as an Android package archive, the type the
        // system installer handles; the wait uses peek so getNextStartedActivity here can still
        // take the intent.
        assertEquals("application/vnd.android.package-archive", shadowOf(setting).getNextStartedActivity().getType());
        server.offerVersion("1.0"); // the other tests' server has the app's own version again
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.tv_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog is confirmed, settings must finish, the login screen must be started
        // from settings, and the repository must no longer report a login.
        assertTrue(waitFor(setting::isFinishing));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Application.getAppComponent().getUserRepository().isLogin());
    }
}
