/*
 * Maps between ClassReference and java.lang.Class: java unwraps the stored class and boxes
 * primitives, while kotlin looks a reference up through ClassReferences.of.
 */
package reflect

import runtime.ClassContainer
import runtime.ClassReferences
import types.ClassReference

/**
 * Возвращает Java-класс; для примитивных типов — соответствующий класс-обёртку.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> ClassReference<T>.java: Class<T>
    get() {
        // The receiver must also be a ClassContainer, or this cast throws ClassCastException.
        val jClass = (this as ClassContainer<T>).getJClass()
        if (!jClass.isPrimitive) return jClass
        // Each primitive name maps to its wrapper; for example, an int class yields
        // java.lang.Integer.
        return when (jClass.name) {
            "boolean" -> java.lang.Boolean::class.java
            "char" -> java.lang.Character::class.java
            "byte" -> java.lang.Byte::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java as Class<T>
            else -> jClass
        } as Class<T>
    }

/**
 * Builds the reference via ClassReferences.of and casts it unchecked to keep the type parameter T.
 */
val <T : Any> Class<T>.kotlin: ClassReference<T>
    @Suppress("UNCHECKED_CAST")
    get() = ClassReferences.of(this) as ClassReference<T>
