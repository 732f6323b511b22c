/*
 * Returns an iterator that walks the given array from index zero upward.
 */
package runtime

public fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
