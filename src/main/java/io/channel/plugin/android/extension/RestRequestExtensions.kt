package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.global.RestRequest
import rx.Subscription

/**
 * Sets what happens when the request fails.
 */
fun <T> RestRequest<T>.onError(action: (Throwable) -> Unit): RestRequest<T> = onError(action)

/**
 * Hands an Rx subscription to the owner as a binder, so it ends with the owner.
 */
fun Subscription.bind(owner: BinderOwner, action: BindAction? = null): Binder {
    val subscription = this
    // The binder mirrors the subscription. It stops running once unsubscribed from either side,
    // and unbinding it unsubscribes.
    return object : Binder() {
        override val isRunning: Boolean
            get() = !subscription.isUnsubscribed

        override fun unbind() {
            subscription.unsubscribe()
        }
    }.bind(owner, action)
}
