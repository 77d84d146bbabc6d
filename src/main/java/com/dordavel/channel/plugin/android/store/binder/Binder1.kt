package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import io.channel.plugin.android.store.state.BaseState

/**
 * Binds one state: the action gets the current value now and after every change.
 */
class Binder1<T1>(
    private val from: BaseState<T1>,
) {
    /**
     * The value is read again on each call, never kept from when bind ran.
     */
    fun bind(action: (T1) -> Unit): StoreBinder =
        StoreBinder(listOf(from)) { action(from.get()) }
}
