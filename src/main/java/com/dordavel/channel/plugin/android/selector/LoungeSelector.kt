package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.store.SettingsStore

/**
 * The language value is dropped; the action only needs to know that a change happened.
 */
object LoungeSelector {
    /**
     * The lounge data is fetched now and again whenever the messenger language changes.
     */
    @JvmStatic
    fun bindFetchEvent(action: () -> Unit): Binder =
        Binder1(SettingsStore.get().language).bind { action() }
}
