// Stand-in for iFlytek MSC (com.iflytek.cloud), which no registry here serves: speech needs the vendor's
// native engine, so this plain stand-in only keeps the app's settings ("appid=...").
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
