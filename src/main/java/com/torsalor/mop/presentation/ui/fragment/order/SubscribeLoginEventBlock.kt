package com.torsalor.mop.presentation.ui.fragment.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects login events from the event bus while the owner's lifecycle is at least [state].
 */
class SubscribeLoginEventBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val fragment: OptionBottomSheetFragment
) {
    suspend operator fun invoke() {
        // Suspends until the owner is destroyed; the block is cancelled when the lifecycle drops
        // below state and restarted on re-entry.
        lifecycleOwner.repeatOnLifecycle(state) {
            // A new collector is built on each restart, so no collection outlives the current
            // lifecycle window.
            LoginEventCollectBlock(fragment).invoke(this)
        }
    }
}
