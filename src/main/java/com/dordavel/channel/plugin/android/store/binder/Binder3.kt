package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import io.channel.plugin.android.store.state.BaseState

/**
 * Binds 3 states: the action gets the current values now and after every change.
 */
class Binder3<T1, T2, T3>(
    private val from: BaseState<T1>,
    private val to: BaseState<T2>,
    private val to2: BaseState<T3>,
) {
    /**
     * A change to any of the three states calls the action with all three values read at that
     * moment.
     */
    fun bind(action: (T1, T2, T3) -> Unit): StoreBinder =
        StoreBinder(listOf(from, to, to2)) { action(from.get(), to.get(), to2.get()) }
}
