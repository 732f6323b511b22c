/*
 * A singleton front end for SoundService. startAndBind starts and binds the service, the
 * connection callback stores the binder, and playSound then silences speech, applies the volume,
 * stops the previous sound and plays the new one. Until the service connects, play calls only log
 * an error and return.
 */
package anda.travel.driver.sound;

import anda.travel.driver.util.SpeechUtil;
import anda.travel.driver.util.VolumeUtils;
import anda.travel.utils.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.litepal.LitePalApplication;

/**
 * 播放RAW音频工具类
 */
public class SoundUtils {

    private static SoundUtils instance = null;

    /**
     * Set only in onServiceConnected; null before the first connection, and nothing here clears
     * it.
     */
    private SoundService.SoundBinder binder;

    public static SoundUtils getInstance() {
        // The second check inside the class lock makes sure that threads racing past the first
        // check build only one instance.
        if (instance == null) {
            synchronized (SoundUtils.class) {
                if (instance == null) {
                    instance = new SoundUtils();
                }
            }
        }
        return instance;
    }

    public void stopSound() {
        //尝试停止上一个播放
        if (binder != null) {
            binder.stopSound();
        }
    }

    /**
     * 播放默认id的声音
     */
    public void playDefault() {
        playSound(0);
    }

    /**
     * 播放指定id的声音<br>
     * 如果id为0则播放默认声音
     *
     * @param rawid 声音id
     */
    public void playSound(int rawid) {
        if (binder == null) {
            Logger.error("请检查SoundUtils是否初始化");
            return;
        }
        // Speech is stopped before playback so the sound does not play over it.
        SpeechUtil.stopSpeaking(LitePalApplication.getContext());
        VolumeUtils.applyVolume(LitePalApplication.getContext());
        //尝试停止上一个播放
        binder.stopSound();
        //播放
        binder.playSound(rawid);

    }

    private SoundUtils() {
    }

    public void startAndBind(Context context) {
        Intent intent = new Intent(context, SoundService.class);
        // Starting as well as binding keeps the service alive on its own terms, not only while
        // bound.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because SoundService.onBind returns a SoundBinder.
            binder = (SoundService.SoundBinder) service;
        }

        // A disconnect leaves the old binder in place.
        @Override public void onServiceDisconnected(ComponentName name) {
        }
    };
}
