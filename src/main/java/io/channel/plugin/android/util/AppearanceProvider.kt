package io.channel.plugin.android.util

import android.content.Context

/**
 * The appearance ("light" or "dark") the SDK's screens are shown in now, for web apps.
 */
class AppearanceProvider(private val context: Context) {
    /**
     * Returns only "dark" or "light", following isShownInDarkTheme.
     */
    fun getAppearance(): String = if (isShownInDarkTheme(context)) "dark" else "light"
}
