/*
 * Direction of a meet, read by Gson from lower-case names; isOutbound tests for Outbound.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class MeetDirection {
    @SerializedName("inbound")
    Inbound,
    @SerializedName("outbound")
    Outbound;

    fun isOutbound(): Boolean = this == Outbound
}
