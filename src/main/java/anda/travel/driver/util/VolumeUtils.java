/*
 * Sets the music stream volume before an announcement when the user chose a fixed volume, and
 * otherwise leaves the system volume alone.
 */
package anda.travel.driver.util;

import anda.travel.utils.SP;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtils {

  public static void applyVolume(Context context) {
    final SP sp = SP.getInstance(context);
    //根据用户的设置，使用固定的播报音量
    if (sp.getBoolean("volume_type")) {
      int savedVolumeSize = sp.getInt("immobilization_volume_size");
      AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

      int currentVolumeSize;
      if (savedVolumeSize == 0) {
        //如果用户没有设置过音量，取系统的最大值
        currentVolumeSize = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      } else {
        currentVolumeSize = savedVolumeSize;
      }

      // Flags are 0, so no volume panel is shown and no sound is played on the change.
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolumeSize, 0);
    }
  }

}
