/*
 * Holds one top-level mutable integer, starting at 1, compiled into the JVM class GlobalCounter.
 */
@file:JvmName("GlobalCounter")

package app.state

var value = 1
