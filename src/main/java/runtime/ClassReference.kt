/*
 * Represents a Kotlin class through its Java class alone. Equality and the hash code depend only
 * on jClass, and reading members throws because Kotlin reflection is not available.
 */
package runtime

public class ClassReference(
        override val jClass: Class<*>,
        moduleName: String
) : ClassBasedContainer {
    override fun equals(other: Any?) =
            other is ClassReference &&
            jClass == other.jClass

    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    override fun hashCode() = jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
