package runtime

/**
 * Implementers report their parameter count through arity.
 */
public interface FunctionWithArity<out R> : m6.b<R> {
    public val arity: Int
}
