/*
 * Closes a nullable Closeable, doing nothing on null and letting close errors propagate when no
 * cause is given.
 */
package io

import kotlin.addSuppressed as attachSuppressed
import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // With a cause present, a close failure is attached to it as suppressed, so cause is
            // not replaced.
            cause.attachSuppressed(closeException)
        }
}
