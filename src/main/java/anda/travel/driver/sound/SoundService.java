/*
 * Plays one sound at a time as a bound service: a client binds, gets a SoundBinder, and calls
 * playSound or stopSound on it. A MediaPlayer is created from a raw resource id, or from the
 * default notification sound when the id is 0, and the single player field holds it until it
 * completes, is stopped, or fails to start.
 */
package anda.travel.driver.sound;

import anda.travel.utils.Logger;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

public class SoundService extends Service {

    /**
     * The player now in use; null when idle. The binder and the completion callback both change
     * it.
     */
    private MediaPlayer player;

    /**
     * 释放播放资源
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            // Nulling after release makes later stop calls skip it, so a released player is never
            // touched again.
            player = null;
        }
    }

    @Override public IBinder onBind(Intent intent) {
        return new SoundBinder();
    }

    public class SoundBinder extends Binder {
        /**
         * 播放指定id的音频,如果id为0则播放默认音频
         *
         * @param rawid 音频文件id
         */
        public void playSound(int rawid) {
            SoundService.this.playSound(rawid);
        }

        public void stopSound() {
            releasePlayer();
        }
    }

    /**
     * 播放音频
     *
     * @param rawId   制定播放的音频,如果是0则播放默认音频
     */
    private void playSound(int rawId) {
        try {
            if (rawId != 0) {
                // The old player is not released here, so SoundUtils.playSound calls stopSound
                // before each play.
                player = MediaPlayer.create(this, rawId);
            } else {
                //当id为0时, 播放默认通知提示音
                player = MediaPlayer.create(this, getDefaultRingtoneUri());
            }
            // Releasing on completion returns the field to null without any caller action.
            player.setOnCompletionListener(mp -> releasePlayer());
            player.start();
        } catch (Exception e) {
            // Any exception from create, the listener or start lands here, including a null player
            // returned by create; clearing the field makes later stop calls do nothing.
            player = null;
            Logger.error("SoundService --- play()出现异常！");
        }
    }

    private Uri getDefaultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
    }
}
