/*
 * Keeps MainActivity subscribed to FuncType events only while its lifecycle is at least the given
 * state, cancelling the subscription below that state and starting it again on re-entry.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class RxFuncLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val activity: MainActivity,
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(state) {
            RxFuncSubscriber(activity).run { subscribe() }
        }
    }
}
