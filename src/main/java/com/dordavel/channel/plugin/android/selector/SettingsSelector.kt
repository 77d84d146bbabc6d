/*
 * Wraps a caller's Rx Action1 in a Binder1 on the settings store's language state, so the action
 * receives the language read each time the binding fires.
 */
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.store.SettingsStore
import rx.functions.Action1

object SettingsSelector {
    @JvmStatic
    fun bindLanguage(action: Action1<Language>): Binder =
        Binder1(SettingsStore.get().language).bind { language -> action.call(language) }
}
