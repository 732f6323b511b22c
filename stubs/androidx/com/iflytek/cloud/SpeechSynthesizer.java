// Stand-in for iFlytek MSC (com.iflytek.cloud), which no registry here serves: speech needs the vendor's
// native engine, so this plain stand-in speaks nothing: it logs the text and, on the main thread, tells
// the listener that speaking began and completed (as if the text had been spoken at once).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";
    public static final int SUCCESS = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private int pending;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(() -> listener.onInit(SUCCESS));
        }
        return synthesizer;
    }

    /** A null value, or the name PARAMS with null, clears the parameters. */
    public boolean setParameter(String name, String value) {
        if (SpeechConstant.PARAMS.equals(name) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value);
        }
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        Log.i(TAG, "speak (no speech engine): " + text);
        synchronized (this) {
            pending++;
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSpeakBegin();
            }
            synchronized (SpeechSynthesizer.this) {
                pending--;
            }
            if (listener != null) {
                listener.onCompleted(null);
            }
        });
        return SUCCESS;
    }

    public synchronized boolean isSpeaking() {
        return pending > 0;
    }
}
