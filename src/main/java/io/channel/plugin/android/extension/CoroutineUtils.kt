/*
 * Bridges suspend blocks to RxJava 1 by launching each block in the given scope when subscribed
 * and passing its value or error to the subscriber. Cancellation works both ways: unsubscribing
 * cancels the launched job, and the catching helpers rethrow CancellationException, so a cancelled
 * job ends without reporting an error.
 */
package io.channel.plugin.android.extension

import rx.Emitter
import rx.Observable
import rx.Single
import rx.subscriptions.Subscriptions
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Like onFailure, but rethrows CancellationException so coroutine cancellation is not swallowed
inline fun <T> Result<T>.onSuspendFailure(action: (exception: Throwable) -> Unit): Result<T> = onFailure {
    if (it is CancellationException) throw it
    action.invoke(it)
}

// Like runCatching, but rethrows CancellationException so coroutine cancellation is not swallowed
@JvmSynthetic
suspend inline fun <R> runSuspendCatching(crossinline function: suspend () -> R): Result<R> =
    try {
        val r = function()
        Result.success(r)
    } catch (c: CancellationException) {
        throw c
    } catch (e: Throwable) {
        Result.failure(e)
    }

/**
 * Each subscription launches its own job, so subscribing twice runs the block twice. A successful
 * run emits exactly one value and then completes.
 */
fun <T> suspendToObservable(
    coroutineScope: CoroutineScope,
    backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.BUFFER,
    block: suspend () -> T
): Observable<T> = Observable.create({ emitter: Emitter<T> ->
    val job = coroutineScope.launch {
        runSuspendCatching {
            val result = block.invoke()

            emitter.onNext(result)
            emitter.onCompleted()
        }.onFailure {
            emitter.onError(it)
        }
    }

    emitter.setCancellation {
        job.cancel()
    }
}, backpressureMode)

fun <T> suspendToSingle(
    coroutineScope: CoroutineScope,
    block: suspend () -> T
): Single<T> = Single.create<T> { subscriber ->
    val job = coroutineScope.launch {
        runSuspendCatching {
            val result = block.invoke()
            // These guards skip delivery if the subscriber unsubscribed while the block was
            // running.
            if (!subscriber.isUnsubscribed) {
                subscriber.onSuccess(result)
            }
        }.onFailure {
            if (!subscriber.isUnsubscribed) {
                subscriber.onError(it)
            }
        }
    }
    // Registering the job's cancellation here ties unsubscribing to stopping the coroutine.
    subscriber.add(Subscriptions.create { job.cancel() })
}
