package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.store.SettingsStore

/**
 * Texts by language code; get() picks the SDK language's text, else English, else any.
 */
class I18n : HashMap<String, String>() {
    fun get(): String? {
        // Tries the SDK language, then "en", then any value in HashMap order; the result is null
        // only when the map is empty.
        val language = SettingsStore.get().language.get().toString()
        return this[language] ?: this["en"] ?: values.firstOrNull()
    }
}
