/*
 * State of a message's meet, read by Gson from lower-case names, with Unknown tagged as the
 * default.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.deserializer.DefaultEnumValue

enum class MessageMeetState {
    @SerializedName("live")
    Live,
    @SerializedName("ended")
    Ended,
    @SerializedName("missed")
    Missed,
    @SerializedName("unknown")
    @DefaultEnumValue
    Unknown;

    /**
     * Only Live gives true; Ended, Missed and Unknown give false.
     */
    fun isLive(): Boolean = this == Live
}
