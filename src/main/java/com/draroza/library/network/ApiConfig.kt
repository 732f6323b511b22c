package com.draroza.library.network

/**
 * The server's addresses. The system property driver.kotlin.host (a base URL such as "http://127.0.0.1:PORT/")
 * sets them; without it the placeholder host that RetrofitUtil falls back to stays.
 */
object ApiConfig {
    val baseUrl: String
        get() = System.getProperty("driver.kotlin.host") ?: "http://localhost/"

    /** H5 pages are served from the same host. */
    val baseH5: String
        get() = baseUrl

    /** The STOMP websocket base: the same host over ws://, e.g. "ws://127.0.0.1:PORT/". */
    fun getSocketUrl(): String = baseUrl.replaceFirst("http", "ws")
}
