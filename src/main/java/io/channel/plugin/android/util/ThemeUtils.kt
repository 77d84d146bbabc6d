/*
 * Decides whether the UI should render in dark mode, from either the stored appearance or one
 * passed in. SYSTEM defers to the night bits of the context's current configuration.
 */
@file:JvmName("ThemeUtils")

package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

internal fun isShownInDarkTheme(context: Context): Boolean =
    when (AppearanceStore.getCurrentAppearance()) {
        Appearance.DARK -> true
        Appearance.LIGHT -> false
        Appearance.SYSTEM -> context.isSystemDarkTheme()
    }

internal fun Context.isSystemDarkTheme(): Boolean =
    (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_YES

internal fun isShownInDarkTheme(context: Context, appearance: Appearance): Boolean =
    when (appearance) {
        Appearance.DARK -> true
        Appearance.LIGHT -> false
        Appearance.SYSTEM -> context.isSystemDarkTheme()
    }
