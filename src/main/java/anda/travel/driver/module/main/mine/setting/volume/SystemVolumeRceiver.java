/*
 * Broadcast receiver that acts only on the volume-changed action. The system creates receivers
 * outside Dagger, so it injects itself on first need. It then turns the music stream level into a
 * percentage and saves it.
 */
package anda.travel.driver.module.main.mine.setting.volume;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.user.UserRepository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import javax.inject.Inject;

/**
 * Keeps the system music volume (as a percentage) in UserRepository whenever it changes.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {
    /**
     * Action string compared with each incoming intent's action.
     */
    public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    @Inject
    UserRepository userRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        // Injection runs only while the field is still empty.
        if (userRepository == null) {
            Application.getAppComponent().inject(this);
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer math truncates: level 7 of max 15 gives 700 / 15 = 46. A zero maximum stores 0
        // rather than dividing by zero.
        userRepository.setSystemVolumeSize(max == 0 ? 0 : current * 100 / max);
    }
}
