/*
 * Calls the block only when both values are non-null; otherwise it returns null.
 */
package kr.co.belsanex.android

inline fun <T1, T2> ifNotNull(arg1: T1?, arg2: T2?, ifNotNull: (T1, T2) -> Unit): Unit? {
    return if (arg1 != null && arg2 != null) {
        ifNotNull(arg1, arg2)
    } else {
        null
    }
}
