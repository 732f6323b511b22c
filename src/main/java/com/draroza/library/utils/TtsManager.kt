/*
 * Wraps an iFlytek speech synthesizer. init() must run first: it registers the app id and creates
 * the synthesizer. Before init(), speak() does nothing through its safe calls. speak() clears all
 * parameters each time, sets the voice, speed, volume and cloud engine, and then starts speaking
 * with this object as the listener.
 */
package com.draroza.library.utils

import android.content.Context
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import speech.SpeechListener

object TtsManager: SpeechListener{
    /**
     * Exposes the object to Java as a static field.
     */
    @JvmField val instance = this

    private  var synthesizer: SpeechSynthesizer?=null

    fun init(context: Context, xfyunId: String) {
        SpeechUtility.createUtility(context.applicationContext, "appid=$xfyunId")
        synthesizer = SpeechSynthesizer.createSynthesizer(context.applicationContext, null)
    }

    fun getSynthesizer(): SpeechSynthesizer? = synthesizer

    fun speak(text: String?) {
        // Passing null to PARAMS resets the previous settings before the new ones are applied.
        synthesizer?.setParameter(SpeechConstant.PARAMS, null)
        synthesizer?.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan")
        synthesizer?.setParameter(SpeechConstant.SPEED, "80")
        synthesizer?.setParameter(SpeechConstant.VOLUME, "100")
        synthesizer?.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        synthesizer?.startSpeaking(text, this)
    }
    fun isSpeaking():Boolean {
        // The !! throws if init() has not created the synthesizer.
        return synthesizer?.isSpeaking!!
    }
}
