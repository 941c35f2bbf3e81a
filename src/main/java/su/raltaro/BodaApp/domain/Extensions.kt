/*
 * Compares lists ignoring order: sizes must match and their sets of distinct elements must be
 * equal.
 */
package su.raltaro.BodaApp.domain

fun <T> List<T>.equalsIgnoreOrder(other: List<T>): Boolean =
    (size == other.size) && (toSet() == other.toSet())
