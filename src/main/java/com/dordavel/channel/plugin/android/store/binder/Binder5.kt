package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import io.channel.plugin.android.store.state.BaseState

/**
 * Binds 5 states: the action gets the current values now and after every change.
 */
class Binder5<T1, T2, T3, T4, T5>(
    private val from: BaseState<T1>,
    private val to: BaseState<T2>,
    private val to2: BaseState<T3>,
    private val to3: BaseState<T4>,
    private val to4: BaseState<T5>,
) {
    /**
     * Any of the five states changing triggers the action, which receives every value as it stands
     * at that moment.
     */
    fun bind(action: (T1, T2, T3, T4, T5) -> Unit): StoreBinder =
        StoreBinder(listOf(from, to, to2, to3, to4)) { action(from.get(), to.get(), to2.get(), to3.get(), to4.get()) }
}
