/*
 * Holds one shared Gson, built with four registered adapter factories, for the SDK's parsing. It
 * also formats phone numbers for the device's country.
 */
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.channel.plugin.android.deserializer.AppCommandRuntimeTypeAdapterFactory
import io.channel.plugin.android.deserializer.DefaultEnumValueTypeAdapterFactory
import java.util.Locale

object ParseUtils {
    /**
     * By lazy, the factories are built on first use only, and every later call gets this same
     * instance.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(DefaultEnumValueTypeAdapterFactory())
            .registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createActionAdapterFactory())
            .registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createTriggerAdapterFactory())
            .registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createWamEventAdapterFactory())
            .create()
    }

    @JvmStatic
    fun getCustomGson(): Gson = gson

    /**
     * Formats a number for the device's country; an unformattable number is returned as given.
     */
    @JvmStatic
    fun formatPhoneNumber(context: Context, number: String?): String? {
        number ?: return null
        // Uses the first configured locale's country. When that is missing or empty, it falls back
        // to the JVM default locale's country, e.g. "KR".
        val country = context.resources.configuration.locales[0]?.country?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
        // Returns the number unchanged when the platform cannot format it.
        return PhoneNumberUtils.formatNumber(number, country) ?: number
    }
}
