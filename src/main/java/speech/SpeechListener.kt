/*
 * Lets Kotlin code hand the iFlytek synthesizer an object that overrides only the callbacks it
 * cares about, such as onCompleted, instead of every one.
 */
package speech

import android.os.Bundle
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

/** A SynthesizerListener whose callbacks all do nothing until overridden. */
interface SpeechListener : SynthesizerListener {
    override fun onSpeakBegin() {}

    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {}

    override fun onSpeakPaused() {}

    override fun onSpeakResumed() {}

    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}

    /**
     * A null error means the text was spoken to the end.
     */
    override fun onCompleted(error: SpeechError?) {}

    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
}
