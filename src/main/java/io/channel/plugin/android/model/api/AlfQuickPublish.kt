/*
 * Gson payload holding an optional nested welcome message and an optional bot, both defaulting to
 * null.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName

data class AlfQuickPublish(
    @SerializedName("welcomeMessage")
    val welcomeMessage: NestedMessage? = null,
    @SerializedName("bot")
    val bot: Bot? = null
)
