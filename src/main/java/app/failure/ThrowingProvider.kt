/*
 * Declares a provider bound to a throwable type that is itself such a provider.
 */
package app.failure

interface ThrowingProvider<T> where T : Throwable, T : ThrowingProvider<T> {
    fun get(): T
}
