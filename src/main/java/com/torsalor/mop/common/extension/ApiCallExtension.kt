package com.torsalor.mop.common.extension

import api.ApiService
import com.orhanobut.logger.Logger
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.OrderException
import com.torsalor.mop.data.model.FuncType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs one ApiService request for the data sources.
 *
 * retryCount is the number of attempts (1 = no retry), retryDelay the wait between them. A
 * request that fails every attempt (no connection, unreadable answer) gives null. An HTTP error
 * whose body is the order envelope (code/message) is not retried: it is thrown as an
 * OrderException carrying the server's message. showLoading shows the full-screen loading
 * dialog for the whole call, attempts included.
 */
suspend fun <T> ApiService.apiCall(
    retryCount: Int = 1,
    retryDelay: Long = 1000L,
    showLoading: Boolean = false,
    block: suspend () -> T
): T? {
    // The finally block below hides the dialog on every exit: a result, null, an OrderException or
    // a cancellation.
    if (showLoading) EventBus.post(FuncType("showFullDialog"))
    try {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the catch-all, so a cancelled call stops instead
                // of being retried or returned as null.
                throw e
            } catch (e: Throwable) {
                // An error body that cannot be parsed counts as an ordinary failure and is
                // retried.
                val errorResponse = runCatching { e.parseErrorResponse() }.getOrNull()
                if (errorResponse?.code != null) {
                    throw OrderException(errorResponse.message)
                }
                // With retryCount 3 there are at most three attempts and two waits. A value of 0
                // or less still gives one attempt.
                attempt++
                if (attempt >= retryCount) {
                    Logger.e(e, "apiCall failed after $attempt attempt(s)")
                    return null
                }
                delay(retryDelay)
            }
        }
    } finally {
        if (showLoading) EventBus.post(FuncType("hideFullDialog"))
    }
}
