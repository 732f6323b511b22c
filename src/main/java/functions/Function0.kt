package functions

/**
 * Zero-argument function type; covariant R lets it widen to supertypes.
 */
public interface Function0<out R> : m6.b<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
