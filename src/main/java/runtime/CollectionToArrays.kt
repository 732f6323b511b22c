package runtime

/**
 * Every empty result returns this one zero-length instance.
 */
private val EMPTY_ARRAY = arrayOf<Any?>()
@PublishedApi
internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0)
        return EMPTY_ARRAY
    val iterator = collection.iterator()
    // The iterator, not size, decides; size is only the starting capacity.
    if (!iterator.hasNext())
        return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Otherwise, make room so we can copy more elements.
            // The new capacity is about one and a half times the current one.
            val newSize = (index * 3 + 1) ushr 1
            // True once index * 3 + 1 wraps past 32 bits.
            if (newSize <= index) {
                if (index >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                // Growth overflowed; fall back to the largest allowed size.
                result = result.copyOf(MAX_ARRAY_SIZE)
            } else {
                result = result.copyOf(newSize)
            }
        } else {
            // Fewer elements than size arrived; trim to the count actually read.
            if (!iterator.hasNext()) {
                return result.copyOf(index)
            }
        }
    }
}
private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2
@PublishedApi
internal fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0)
        // An empty result still nulls slot 0 of a non-empty caller array, marking the end.
        return if (array.size > 0) array.apply{ set(0, null) } else array
    val iterator = collection.iterator()
    if (!iterator.hasNext())
        return if (array.size > 0) array.apply{ set(0, null) } else array
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Otherwise, make room so we can copy more elements.
            // The new capacity is about one and a half times the current one.
            val newSize = (index * 3 + 1) ushr 1
            result = if (newSize <= index) {
                if (index >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                // Growth overflowed; fall back to the largest allowed size.
                result.copyOf(MAX_ARRAY_SIZE)
            } else {
                result.copyOf(newSize)
            }
        } else {
            if (!iterator.hasNext()) {
                // When the caller's array was reused, null the slot after the last element; new
                // arrays are trimmed instead.
                return if (result === array) result.apply{ set(index, null) } else result.copyOf(index)
            }
        }
    }
}
