/*
 * Stand-in for iFlytek MSC's InitListener (com.iflytek.cloud), which no registry here serves: told
 * the synthesizer's init code (0 = success).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
