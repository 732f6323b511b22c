package anda.travel.driver.module.main.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.sound.SoundService;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The sound service the Application binds at start plays the duty sound when the driver goes on duty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DutySoundTest extends MainScreenTestBase {

    @Test
    public void goingOnDutyPlaysItsSound() throws Exception {
        // Android creates the bound service and hands its binder to the Application's connection;
        // Robolectric only records the binding, so the test does the system's part
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = shadowOf(app).getNextStartedService();
        assertEquals(SoundService.class.getName(), bind.getComponent().getClassName());
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        SoundService service = Robolectric.buildService(SoundService.class, bind).create().get();
        connection.onServiceConnected(bind.getComponent(), service.onBind(bind));
        // the media decoder is the device's: every sound is known to it (a minute long, so it still plays when checked)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer[] played = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = shadow);

        main.findViewById(R.id.tv_on_duty).performClick();
        waitFor(() -> "1".equals(server.state("duty")) && played[0] != null);
        assertEquals(R.raw.speech_order_duty_on, played[0].getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played[0].getState());
    }
}
