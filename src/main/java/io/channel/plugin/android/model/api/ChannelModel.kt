/*
 * Holds the channel's settings as read from JSON, where the "color" key maps to colorHex; color
 * turns that hex into an ARGB int and isFollowUpActive combines the follow-up flags.
 */
package io.channel.plugin.android.model.api

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * The channel the plugin key belongs to.
 */
data class Channel(
    override val id: String,
    override val name: String?,
    override val avatarUrl: String?,
    @SerializedName("color")
    val colorHex: String?,
    val brightness: Double = 0.0,
    val coverImageUrl: String? = null,
    val coverImageColor: String? = null,
    val homepageUrl: String? = null,
    val phoneNumber: String? = null,
    val showOperatorProfile: Boolean = false,
    val followUpTexting: Boolean = false,
    val followUpEmail: Boolean = false,
    val followUpAskName: Boolean = false,
    val hideAppMessenger: Boolean = false,
    val disableNewChatButton: Boolean = false,
    val timeZone: String? = null,
) : Entity, ProfileEntity {
    /**
     * The channel colour as ARGB; an unreadable colour reads as black.
     */
    val color: Int
        get() = colorHex?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.BLACK

    /**
     * True if texting or e-mail follow-up is on; followUpAskName alone does not count, e.g. only
     * followUpAskName true gives false.
     */
    val isFollowUpActive: Boolean
        get() = followUpTexting || followUpEmail
}
