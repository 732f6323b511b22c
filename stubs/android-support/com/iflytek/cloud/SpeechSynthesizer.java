/*
 * Stand-in for iFlytek MSC's SpeechSynthesizer (com.iflytek.cloud), which no registry here serves:
 * a plain stand-in with no speech. createSynthesizer gives the one synthesizer and tells its
 * InitListener 0 (success); startSpeaking logs the text and reports begin and completion at once on
 * the main thread; parameters are kept.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static SpeechSynthesizer sSynthesizer;

    private final Map<String, String> params = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (sSynthesizer == null) sSynthesizer = new SpeechSynthesizer();
        if (listener != null) listener.onInit(0);
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        Log.i("SpeechSynthesizer", "speak: " + text);
        speaking = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSpeakBegin();
                speaking = false;
                if (listener != null) listener.onCompleted(null);
            }
        });
        return 0;
    }

    public void stopSpeaking() {
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        speaking = false;
        synchronized (SpeechSynthesizer.class) {
            if (sSynthesizer == this) sSynthesizer = null;
        }
        return true;
    }
}
