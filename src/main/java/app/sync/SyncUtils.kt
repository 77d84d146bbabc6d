/*
 * Runs a block while holding the monitor of a given lock object and returns the block's result.
 */
package app.sync

@PublishedApi
internal inline fun <R> locksSynchronizedImpl(
    lock: Any,
    block: () -> R
): R = synchronized(lock, block)

public fun <T : Any> locksNonNullOrNewImpl(expression: T? = null): T = expression ?: Any() as T
