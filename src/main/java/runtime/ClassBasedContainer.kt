package runtime

/**
 * Implementers must supply the Java class; ClassReference equality depends on it.
 */
public interface ClassBasedContainer : e7.d_2 {
    /**
     * Returns the [java.lang.Class] instance for this Kotlin class.
     */
    public val jClass: Class<*>
}
