/*
 * Compares nullable values with nulls first; for example, compare(null, 3) is -1, and two values
 * use their natural order.
 */
package com.dordavel.channel.plugin.android.util

object CompareUtils {
    /**
     * Null sorts before any value.
     */
    @JvmStatic
    fun <T : Comparable<T>> compare(a: T?, b: T?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }
}
