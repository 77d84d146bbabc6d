package com.dordavel.channel.plugin.android.open.option

/**
 * Where the launcher button stands: the side and the margins (dp) from the screen edges.
 */
data class ChannelButtonOption @JvmOverloads constructor(
    val position: ChannelButtonPosition = ChannelButtonPosition.RIGHT,
    val xMargin: Float = 20f,
    val yMargin: Float = 20f,
)

/**
 * RIGHT is the default side in ChannelButtonOption.
 */
enum class ChannelButtonPosition {
    LEFT,
    RIGHT,
}
