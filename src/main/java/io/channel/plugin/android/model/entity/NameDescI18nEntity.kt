package io.channel.plugin.android.model.entity

import io.channel.plugin.android.model.api.NameDesc
import io.channel.plugin.android.store.SettingsStore

/**
 * Name and description with per-language variants; name and description follow the SDK language
 * and fall back to the defaults.
 */
interface NameDescI18nEntity {
    /**
     * Used when the map has no entry for the current language, or that entry's name is null.
     */
    val defaultName: String
    val defaultDescription: String?
    val nameDescI18nMap: Map<String, NameDesc>?

    val name: String?
        get() = nameDescI18nMap?.get(SettingsStore.get().language.get().toString())?.name ?: defaultName

    /**
     * The language is read on each call, so a language change shows without reloading.
     */
    val description: String?
        get() = nameDescI18nMap?.get(SettingsStore.get().language.get().toString())?.description ?: defaultDescription
}
