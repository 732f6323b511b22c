// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry here serves: the client of the
// vendor's text-recognition service. That service can't be reached here, so this plain stand-in answers
// every call on the main thread with an OCRError "no OCR service" (it recognizes nothing).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {

    public static final int NO_SERVICE = -1;
    public static final String NO_SERVICE_MSG = "no OCR service";

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context,
                                        String apiKey, String secretKey) {
        fail(listener);
    }

    public void recognizeVinCode(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        fail(listener);
    }

    private void fail(final OnResultListener<?> listener) {
        mainHandler.post(() -> listener.onError(new OCRError(NO_SERVICE, NO_SERVICE_MSG)));
    }
}
