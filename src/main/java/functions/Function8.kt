/*
 * Marks a function type with eight parameters, contravariant inputs and a covariant result.
 */
package functions

public interface Function8<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> : kotlin.Function<R>
