package functions

/**
 * Zero-argument function type; covariant R lets it widen to supertypes.
 */
public interface Function0<out R> : kotlin.Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
