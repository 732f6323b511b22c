/*
 * Marks a function type with five parameters, contravariant inputs and a covariant result.
 */
package functions

public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : kotlin.Function<R>
