package com.draroza.library.bean

/***
 *   "type": 123456,//服务类型
 *    "message": "success", //成功或失败，失败原因
 *   "code":200, 错误码，
 *    "success":true, true，表示成功，false标识失败
 *   "ackId": "发送对方包的session" */

open class BaseSocketEntity() {

    /*   "message": "success", //成功或失败，失败原因
      *   "code":200, 错误码，
      *    "success":true, true，表示成功，false标识失败
      *   "ackId": "发送对方包的session" */
    var type: Int? = null
        /**
         * Setters are private and the constructor takes nothing, so only reflection fills these
         * fields from outside; otherwise they stay null.
         */
        private set
    var message: String? = null
        private set
    var code:  Int? = null
        private set
    var success: Boolean? = null
        private set
    var ackId: String? = null
        private set

}
