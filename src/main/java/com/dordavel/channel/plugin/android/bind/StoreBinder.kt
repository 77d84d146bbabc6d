package com.dordavel.channel.plugin.android.bind

import io.channel.plugin.android.store.state.BaseState
import rx.Subscription
import rx.functions.Action1

/**
 * Calls its block with the current values of its states at once and again whenever one of them
 * posts, until unbound.
 */
class StoreBinder internal constructor(
    states: List<BaseState<*>>,
    private val block: () -> Unit,
) : Binder() {
    private val subscriptions: List<Subscription> =
        states.map { state ->
            @Suppress("UNCHECKED_CAST")
            (state as BaseState<Any?>).attach(Action1<Any?> { revoke() })
        }

    init {
        // Runs once at construction, after the subscriptions above exist.
        block()
    }

    override val isRunning: Boolean
        get() = subscriptions.any { !it.isUnsubscribed }

    /**
     * Runs the block again with the states' current values.
     */
    fun revoke() {
        if (isRunning) block()
    }

    override fun unbind() {
        subscriptions.forEach { it.unsubscribe() }
    }
}
