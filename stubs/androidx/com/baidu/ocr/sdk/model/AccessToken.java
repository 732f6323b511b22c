// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry here serves: the token the
// service hands out for later calls.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
