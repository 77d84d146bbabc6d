/*
 * Holds the Appearance setting, starting at LIGHT. getCurrentAppearance() is a static shortcut
 * that reads the setting with LIGHT as the fallback.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class AppearanceStore: Store() {

    companion object {
        @JvmStatic
        fun get(): AppearanceStore {
            return getInstance(AppearanceStore::class.java)
        }

        /**
         * Passes LIGHT to orElse as the fallback for the value read from the state.
         */
        @JvmStatic
        fun getCurrentAppearance(): Appearance =
            get().appearance.get().orElse(Appearance.LIGHT)
    }

    val appearance: State<Appearance> = State(Appearance.LIGHT)

    /**
     * Left empty, so the appearance is kept through a store reset.
     */
    override fun reset() {
        /** 값을 지우지 않음 */
    }
}
