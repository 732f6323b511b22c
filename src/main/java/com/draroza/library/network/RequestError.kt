package com.draroza.library.network

import android.text.TextUtils

class RequestError : RuntimeException {

    var returnCode : String?
    var msg : String?
    var data: String? = null

    /**
     * The message in the bean may be null; the getter then falls back to the fixed text.
     */
    constructor(bean: RequestBean) {
        msg = bean.message
        returnCode = bean.code
        data = bean.data
    }

    constructor(returnCode: String?, msg: String) {
        this.returnCode = returnCode
        this.msg = msg
    }

    /**
     * No constructor passes a message to the superclass, so msg or the fixed network-failure text
     * is returned.
     */
    override val message: String?
        get() {
            val s =  super.message
            if (!TextUtils.isEmpty(s)) {
                return s!!
            }else {
                if (!TextUtils.isEmpty(msg)) {
                    return msg
                }
                else {
                    return "访问失败，请检查您的网络"
                }
            }
        }

}
