package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.store.SettingsStore
import java.util.Locale

/**
 * Texts are looked up by key ("ch.common.yes") as string resources named with '_' for '.'
 * ("ch_common_yes") in the messenger's language; a key with no resource reads as itself.
 */
object ResUtils {
    @JvmStatic
    fun getString(key: String?): String {
        // Without an app context the key itself is returned, never a looked-up text.
        val context = ChannelIO.getAppContext() ?: return key.orEmpty()
        return getString(context, key)
    }

    @JvmStatic
    fun getString(context: Context, key: String?): String =
        getString(context, SettingsStore.get().language.get(), key)

    @JvmStatic
    fun getString(context: Context, language: Language?, key: String?): String {
        // A null or empty key reads as an empty string, not as the key.
        if (key.isNullOrEmpty()) return ""
        // Both '.' and '-' become '_': "ch.common-yes" looks up "ch_common_yes".
        val name = key.replace('.', '_').replace('-', '_')
        // getIdentifier returns 0 when no such string resource exists.
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) resources(context, language).getString(id) else key
    }

    /** The resources in the messenger's language (Korean, the default texts, when none is set). */
    private fun resources(context: Context, language: Language?): Resources {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language?.code ?: Language.KOREAN.code))
        // A new context for each call, so the app's own locale is left untouched.
        return context.createConfigurationContext(configuration).resources
    }

    @JvmStatic
    fun getUnknown(context: Context): String = getString(context, "ch.unknown")

    @JvmStatic
    fun getDimen(context: Context, @DimenRes resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getThemedColor(context: Context, @ColorRes resId: Int): Int =
        ContextCompat.getColor(ContextUtils.copyThemedContextFrom(context), resId)
}
