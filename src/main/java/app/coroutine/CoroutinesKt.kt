/*
 * Builds an unstarted coroutine from a suspend lambda that has a receiver, and unwraps a
 * continuation to its intercepted form. andResume returns a Continuation<Unit> that does not run
 * the block yet; the first resume runs the block, and the block's result is delivered to the
 * completion. intercepted lets callers resume that continuation through the context's interceptor,
 * such as a dispatcher. The file-level suppression is needed because both functions reach internal
 * members of the coroutine runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> andResume(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit> {
    // The completion goes through the debug probe hook, so a coroutine debug agent can substitute
    // its own wrapper.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas are BaseContinuationImpl subclasses, and their create binds a fresh
    // instance to the receiver and completion; any other function object is wrapped by hand below.
    return if (block is BaseContinuationImpl) {
        block.create(receiver, probeCompletion)
    } else {
        val context = probeCompletion.context
        // Without a context there is nothing to intercept, so a restricted continuation is enough
        if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                /**
                 * label is 0 before the block runs, 1 while the block is suspended and 2 once it
                 * has finished.
                 */
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            // The label is advanced before the call, so the resume that follows a
                            // suspension lands in branch 1.
                            label = 1
                            // A failure passed to the starting resume is rethrown here and the
                            // block is never called. Otherwise the block gets this object as its
                            // continuation, and its return value (the result or the
                            // kotlin.coroutines suspension marker) goes back to the resume loop.
                            result.getOrThrow()
                            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        // Resumed after the block suspended: the result is the block's value
                        1 -> {
                            // Setting the label to 2 means any further invokeSuspend call reaches
                            // the error branch.
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            // Passing the context lets intercepted() find a ContinuationInterceptor in it.
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                /**
                 * This is the same three-step label machine as in the restricted variant.
                 */
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
                        }
                        // Resumed after the block suspended: the result is the block's value
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }
}

fun <T> Continuation<T>.intercepted(): Continuation<T> {
    val cont = this
    // Only a ContinuationImpl can supply an intercepted wrapper, which it builds once through the
    // context's interceptor and then caches; any other continuation is returned as it is.
    return ((cont as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: cont
}
