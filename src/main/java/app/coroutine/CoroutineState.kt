/*
 * Enumerates three coroutine states; the top-level COROUTINE_SUSPENDED value returns the first of
 * them.
 */
package app.coroutine

enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
