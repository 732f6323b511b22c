/*
 * Stand-in for iFlytek MSC's SpeechUtility (com.iflytek.cloud), which no registry here serves: a
 * plain stand-in with no speech engine; createUtility only notes that it was called.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility sUtility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sUtility == null) sUtility = new SpeechUtility();
        return sUtility;
    }
}
