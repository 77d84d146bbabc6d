/*
 * A process-wide event bus. send pushes any object into one shared subject, and bind subscribes a
 * callback that runs on the main thread. bind wraps that subscription in a Binder tied to an
 * owner. Listeners get only events sent after they bind.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/**
 * Carries server events (socket data, changed messages, managers, bots, channels) to whoever
 * listens, on the main thread.
 */
object RxBus {
    /**
     * toSerialized lets send be called from several threads at once without breaking the subject's
     * contract.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun send(event: Any) {
        subject.onNext(event)
    }

    @JvmStatic
    @JvmOverloads
    fun bind(action: (Any) -> Unit, owner: BinderOwner, bindAction: BindAction? = null): Binder {
        val subscription: Subscription = subject
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action(it) }
        return object : Binder() {
            override val isRunning: Boolean
                get() = !subscription.isUnsubscribed

            override fun unbind() {
                subscription.unsubscribe()
            }
        }.bind(owner, bindAction)
    }
}
