// Stand-in for iFlytek MSC (com.iflytek.cloud), which no registry here serves: told the engine's init code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
