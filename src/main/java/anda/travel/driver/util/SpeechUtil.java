/*
 * Plays spoken announcements through the iFlytek synthesizer. initSpeech registers the app id with
 * the SDK. speak stops other sounds, applies the user's fixed volume setting, sets up a
 * synthesizer and starts speaking. isSpeaking and stopSpeaking check or halt playback.
 */
package anda.travel.driver.util;

import anda.travel.driver.sound.SoundUtils;
import anda.travel.utils.Logger;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音播报的功能类
 */
public class SpeechUtil {

  /**
   * 初始化讯飞语音播报SDK.
   */
  public static void initSpeech(Context context, String iFlyAppId){
    SpeechUtility.createUtility(context.getApplicationContext(),
        "appid=" + iFlyAppId);
  }

  /**
   * Shared by every speak call; only the start of speech is logged, and the other events are
   * ignored.
   */
  private static SynthesizerListener speakListener = new SynthesizerListener() {
    @Override public void onSpeakBegin() {
      Logger.print("SpeechUtil#onSpeakBegin(): ");
    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override public void onCompleted(SpeechError speechError) {
    }

    @Override public void onEvent(int i, int i1, int i2, Bundle bundle) {
    }
  };

  /**
   * Any sound playing through SoundUtils is stopped first so it does not mix with the
   * announcement, and the volume is set before synthesis begins.
   */
  public static void speak(Context context, String text) {
    //播放语音播报前，停掉声音
    SoundUtils.getInstance().stopSound();

    // 设置音量
    VolumeUtils.applyVolume(context.getApplicationContext());
    // 创建合成对象
    SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
    // 设置参数
    mTts.setParameter("voice_name", "xiaoyan");  //设置发言人
    mTts.setParameter("speed", "80");        //设置语速
    mTts.setParameter("volume", "100");                 //设置音量，范围0~100
    mTts.setParameter("engine_type", "cloud");
    //设置合成音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
    mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
    //开始合成音频
    mTts.startSpeaking(text, speakListener);
  }

  /**
   * Looks up the string resource and speaks it through speak.
   */
  public static void speakResource(Context context, int id){
    String text = context.getApplicationContext().getResources().getString(id);
    speak(context.getApplicationContext(),text);
  }

  //查询是否正在播报语音
  public static boolean isSpeaking(Context context){
    SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
    return mTts.isSpeaking();
  }

  public static void stopSpeaking(Context context){
    SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), null);
    // Stops only while speech is in progress.
    if(mTts!=null && mTts.isSpeaking()){
      mTts.stopSpeaking();
    }
  }

}
