/*
 * Holds an installed app widget that Gson parses, mapping the JSON "name" and "description" keys
 * onto the defaults that NameDescI18nEntity reads.
 */
package com.dordavel.channel.plugin.android.model.rest

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.api.NameDesc
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class AppWidgetInstallation (
    val id: String,
    val icon: String,
    val colorVariant: String?,
    val channelId: String,
    val appWidgetId: String,
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    override val nameDescI18nMap: Map<String, NameDesc>? = null
) : NameDescI18nEntity {
    /**
     * Has no backing field, so it is rebuilt from icon on every read.
     */
    val iconUrl
        get() = "https://cdn.example/icons/${icon}.svg"
}
