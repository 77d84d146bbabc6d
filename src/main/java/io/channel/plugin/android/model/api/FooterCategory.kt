/*
 * Describes the chat footer, read by Gson: what kind of footer it is, an optional button kind, and
 * localized text that is only reachable through footerText.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.I18n
import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.DefaultEnumValue

data class FooterCategory(
    val type: FooterCategoryType,
    val buttonType: FooterButtonType?,
    private val footerTextI18nMap: I18n?
) {
    enum class FooterCategoryType {
        @SerializedName("input")
        Input,

        @SerializedName("blocked")
        Blocked,

        @SerializedName("hidden")
        Hidden,

        /**
         * Carries the DefaultEnumValue marker as well as the JSON name unknown.
         */
        @SerializedName("unknown")
        @DefaultEnumValue
        Unknown
    }

    enum class FooterButtonType {
        @SerializedName("newChat")
        NewChat,

        @SerializedName("startChat")
        StartChat
    }

    /**
     * Resolved by calling I18n.get() on each read, and null when no text map was received.
     */
    val footerText: String?
        get() = footerTextI18nMap?.get()
}
