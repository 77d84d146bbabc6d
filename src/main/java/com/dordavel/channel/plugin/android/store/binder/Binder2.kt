package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import io.channel.plugin.android.store.state.BaseState

/**
 * Binds 2 states: the action gets the current values now and after every change.
 */
class Binder2<T1, T2>(
    private val from: BaseState<T1>,
    private val to: BaseState<T2>,
) {
    /**
     * A change to either state calls the action with both current values.
     */
    fun bind(action: (T1, T2) -> Unit): StoreBinder =
        StoreBinder(listOf(from, to)) { action(from.get(), to.get()) }
}
