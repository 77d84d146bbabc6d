/*
 * A chat's state, read by Gson from its lower-case name.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.DefaultEnumValue

/**
 * Where a chat stands.
 */
enum class UserChatState {
    @SerializedName("initial")
    Initial,
    @SerializedName("opened")
    Opened,
    @SerializedName("snoozed")
    Snoozed,
    @SerializedName("closed")
    Closed,
    /**
     * Tagged DefaultEnumValue, the fallback value for the deserializer that reads this enum.
     */
    @SerializedName("unknown")
    @DefaultEnumValue
    Unknown,
}
