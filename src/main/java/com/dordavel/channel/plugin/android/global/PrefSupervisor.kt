/*
 * Saves the translate and popup alarm switches in private shared preferences and mirrors each
 * change into SettingsStore, so the stored and in-memory values change together.
 */
package com.dordavel.channel.plugin.android.global

import android.content.Context
import io.channel.plugin.android.store.SettingsStore

/**
 * The messenger settings kept on the device.
 */
object PrefSupervisor {
    private const val PREFS = "ch_plugin_settings"
    private const val KEY_TRANSLATE = "translate"
    private const val KEY_POPUP_ALARM = "popup_alarm"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun setTranslateOption(context: Context, enabled: Boolean) {
        // apply() writes in the background, and SettingsStore is updated right after without
        // waiting for it.
        prefs(context).edit().putBoolean(KEY_TRANSLATE, enabled).apply()
        SettingsStore.get().showTranslation.set(enabled)
    }

    @JvmStatic
    fun setPopupAlarm(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_POPUP_ALARM, enabled).apply()
        SettingsStore.get().raiseSoundVibrate.set(enabled)
    }

    /**
     * Reads true when the popup alarm was never set.
     */
    @JvmStatic
    fun isEnabledPopupAlarm(context: Context): Boolean = prefs(context).getBoolean(KEY_POPUP_ALARM, true)
}
