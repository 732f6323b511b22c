/*
 * Server message wrapper that adds a data payload to BaseSocketEntity; only this class can assign
 * that payload.
 */
package com.draroza.library.bean

/**
 * 服务端发送消息时包装的实体类
 */
class SockectEntity : BaseSocketEntity() {
    var data: Data? = null
        private set
}
