/*
 * Runs a stored suspending block on one main-thread scope shared by all requests, and routes the
 * result, the failure and the completion to callbacks. The onError and onComplete callbacks are
 * read when the block ends, not when call runs. The returned JobBinder wraps the launched job.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.JobBinder
import com.dordavel.channel.plugin.android.util.L
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * One server request: set what happens on error and on completion, then call it; the returned
 * binder stops the request (and its callbacks) when unbound. Callbacks run on the main thread.
 */
class RestRequest<T> internal constructor(private val request: suspend () -> T) {
    private var onError: ((Throwable) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    fun onError(action: (Throwable) -> Unit): RestRequest<T> = apply { onError = action }

    fun onComplete(action: () -> Unit): RestRequest<T> = apply { onComplete = action }

    @JvmOverloads
    fun call(action: ((T) -> Unit)? = null): Binder = JobBinder(
        scope.launch {
            try {
                val result = request()
                action?.invoke(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                L.e(e.message)
                onError?.invoke(e)
            } finally {
                // This is skipped after cancellation, so unbinding also suppresses onComplete.
                // After a success or an error it runs last, after action or onError.
                if (isActive) onComplete?.invoke()
            }
        }
    )

    /**
     * The result is ignored; action runs only when the request succeeds.
     */
    fun callWithoutResult(action: () -> Unit): Binder = call { action() }

    private companion object {
        /**
         * SupervisorJob keeps a failure in one launched request from cancelling the other requests
         * on this shared scope.
         */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
