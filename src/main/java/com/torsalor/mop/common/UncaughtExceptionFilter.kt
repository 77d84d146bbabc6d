/*
 * Wraps the previous default uncaught-exception handler, dropping exceptions whose class simple
 * name is CannotDeliverBroadcastException and passing every other one through.
 */
package com.torsalor.mop.common

class UncaughtExceptionFilter(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    private fun Throwable.isCannotDeliverBroadcast(): Boolean =
        this::class.simpleName == "CannotDeliverBroadcastException"

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (exception.isCannotDeliverBroadcast()) {
            // Returning without delegating means the wrapped handler never sees this exception.
            return
        }
        uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}
