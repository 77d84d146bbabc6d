package io.channel.plugin.android.enumerate

import com.dordavel.channel.plugin.android.R

/**
 * How soon the channel says it answers; the keys name its texts, the icon shows it.
 */
enum class ExpectedResponseDelay(
    val value: String,
    val key: String,
    val shortKey: String,
    val iconId: Int,
    val iconColorId: Int,
) {
    /**
     * value must match the server's string exactly. key and shortKey name the long and short
     * texts. Instant and Normal share the green icon color; Delayed uses orange.
     */
    Instant("instant", "ch.response_rate.instant", "ch.response_rate.instant.short", R.drawable.ch_icon_lightning_filled, R.color.ch_bgtxt_green_normal),
    Normal("normal", "ch.response_rate.normal", "ch.response_rate.normal.short", R.drawable.ch_icon_clock, R.color.ch_bgtxt_green_normal),
    Delayed("delayed", "ch.response_rate.delayed", "ch.response_rate.delayed.short", R.drawable.ch_icon_breaktime, R.color.ch_bgtxt_orange_normal);

    companion object {
        /**
         * An unknown or missing value reads as Normal.
         */
        @JvmStatic
        fun fromValue(value: String?): ExpectedResponseDelay = values().firstOrNull { it.value == value } ?: Normal
    }
}
