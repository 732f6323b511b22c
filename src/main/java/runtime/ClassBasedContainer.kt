package runtime

/**
 * Implementers must supply the Java class; ClassReference equality depends on it.
 */
public interface ClassBasedContainer : kotlin.jvm.internal.ClassBasedDeclarationContainer {
    /**
     * Returns the [java.lang.Class] instance for this Kotlin class.
     */
    public override val jClass: Class<*>
}
