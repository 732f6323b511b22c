// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry here serves: an error of the
// recognition service (code and message).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
