/*
 * Turns navigation prompt text from the map navigation SDK into speech through a cloud speech
 * synthesizer, held as one shared controller bound to the application context. getInstance creates
 * the controller, and init must then create the engine and apply its settings; until init runs,
 * speechSynthesizer is null, and speak and stop return without doing anything. Of the navigation
 * listener callbacks, only the two-argument onGetNavigationText does any work, passing its text to
 * speak; all the others are empty. release stops and destroys the engine and drops the shared
 * controller, so the next getInstance call builds a new one.
 */
package anda.travel.driver.module.amap.navi;

import anda.travel.driver.R;
import anda.travel.utils.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音合成控制器
 */

public class TTSController implements AMapNaviListener{

    /**
     * Stays null until init() runs. While it is null, speak() and stop() do nothing.
     */
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Holds the application context rather than the caller's, so the long-lived shared controller
     * does not keep an Activity alive; init uses it for the app id string and for engine creation.
     */
    private Context context;

    private TTSController(Context context){
        this.context = context.getApplicationContext();
    }


    /**
     * The shared controller. release() clears it, after which getInstance creates a fresh
     * controller.
     */
    private static TTSController instance;

    /**
     * Creates the controller lazily on the first call. The context argument is used only on that
     * first call; later calls return the existing controller whatever context they pass.
     */
    public static TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    /**
     * Receives the engine startup result. A code of 0 counts as success; any other code is logged
     * and also shown to the user as a toast that includes the code.
     */
    private InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d("TTSController", "InitListener init() code = " + code);
            if (code != 0) {
                ToastUtil.getInstance().show("初始化失败,错误码："+code);
            }
        }
    };

    /**
     * Dereferences speechSynthesizer, so it must run after init has created the engine. It first
     * sets "params" to null, then applies a fixed set of engine, voice and audio values.
     */
    private void configParams() {
        speechSynthesizer.setParameter("params", null);
        // 根据合成引擎设置相应参数
        speechSynthesizer.setParameter("engine_type", "cloud");
        // 设置在线合成发音人
        speechSynthesizer.setParameter("voice_name","xiaoyan");
        //设置合成语速
        speechSynthesizer.setParameter("speed", "50");
        //设置合成音调
        speechSynthesizer.setParameter("pitch", "50");
        // Speed, pitch and volume are passed as strings, and each is set to "50".
        speechSynthesizer.setParameter("volume", "50");

        //设置播放器音频流类型
        speechSynthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        speechSynthesizer.setParameter("request_audio_focus", "true");

        // 设置音频保存格式和路径
        speechSynthesizer.setParameter("audio_format", "wav");
        // Synthesized audio is also written as WAV to a fixed path under the external storage
        // directory, so every utterance targets the same tts.wav file.
        speechSynthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory()+"/msc/tts.wav");
    }

    /**
     * The order of steps matters: the speech utility is created with the app id read from
     * resources before the synthesizer is created, and configParams runs only once the new engine
     * exists.
     */
    public void init(){
        String appid = context.getString(R.string.xfyun_id);
        SpeechUtility.createUtility(context,"appid="+appid);
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(context,initListener);
        configParams();
    }

    /**
     * Interrupts the current playback. Does nothing before init.
     */
    public void stop(){
        if(speechSynthesizer!=null){
            speechSynthesizer.stopSpeaking();
        }
    }

    /**
     * The first argument is ignored, so every navigation text is spoken, whatever its type.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        speak(s);
    }

    /**
     * Does nothing before init() or after release(). All listener callbacks are empty, so
     * completion and synthesis errors are silently ignored.
     */
    public void speak(String s){
        if(speechSynthesizer!=null){

            // Each call starts synthesis of s and passes a new listener whose callbacks are all
            // empty.
            speechSynthesizer.startSpeaking(s,new SynthesizerListener() {
                @Override
                public void onSpeakBegin() {

                }

                @Override
                public void onSpeakPaused() {

                }

                @Override
                public void onSpeakResumed() {

                }

                @Override
                public void onBufferProgress(int i, int i1, int i2, String s) {

                }

                @Override
                public void onSpeakProgress(int i, int i1, int i2) {

                }

                @Override
                public void onCompleted(SpeechError speechError) {

                }

                @Override
                public void onEvent(int i, int i1, int i2, Bundle bundle) {

                }
            });
        }
    }

    /**
     * Stops and destroys the engine, then clears the shared controller. If init never ran, nothing
     * happens and the shared controller is kept.
     */
    public void release() {
        if(speechSynthesizer != null){
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
            instance = null;
        }
    }

    /**
     * The remaining navigation callbacks are all empty; spoken prompts come only through
     * onGetNavigationText(int, String).
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    /**
     * The one-argument text callback speaks nothing; only the two-argument form above forwards
     * text to speak.
     */
    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}
