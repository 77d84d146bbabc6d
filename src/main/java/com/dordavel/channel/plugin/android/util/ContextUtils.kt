/*
 * Makes a context whose night mode follows the SDK's dark-theme decision instead of the system's,
 * so that resources resolved through it pick the matching variant.
 */
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import io.channel.plugin.android.util.isShownInDarkTheme

object ContextUtils {
    /**
     * A copy of the context whose night mode follows the SDK's appearance setting.
     */
    @JvmStatic
    fun copyThemedContextFrom(context: Context): Context {
        // Copied so the caller's context configuration is left as it was.
        val configuration = Configuration(context.resources.configuration)
        val night = if (isShownInDarkTheme(context)) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        // Clears only the night bits before setting the chosen ones, so the other uiMode bits
        // stay.
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night
        return ContextThemeWrapper(context, context.theme).apply { applyOverrideConfiguration(configuration) }
    }
}
