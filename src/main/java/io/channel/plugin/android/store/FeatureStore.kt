/*
 * Holds two feature states: a Boolean white-label flag that starts false, and a nullable
 * AlfQuickPublish that starts null.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.model.api.AlfQuickPublish
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class FeatureStore: Store() {

    companion object {
        @JvmStatic
        fun get(): FeatureStore {
            return getInstance(FeatureStore::class.java)
        }
    }

    val isWhiteLabelFeatureState: State<Boolean> = State(false)
    val alfQuickPublishState: State<AlfQuickPublish?> = State(null)

    /**
     * Resets both states, the white-label flag first.
     */
    override fun reset() {
        isWhiteLabelFeatureState.reset()
        alfQuickPublishState.reset()
    }
}
