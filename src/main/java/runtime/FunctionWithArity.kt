/*
 * Marks a Kotlin function value that reports its parameter count through arity.
 */
package runtime

public interface FunctionWithArity<out R> : kotlin.Function<R> {
    public val arity: Int
}
