/*
 * Exposes the COROUTINE_SUSPENDED marker as a top-level value, backed by the enum constant.
 */
package app.coroutine

val COROUTINE_SUSPENDED: Any
    get() = CoroutineState.COROUTINE_SUSPENDED
