package functions

/**
 * Both parameters are contravariant and R covariant, as in Function1.
 */
public interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2): R
}
