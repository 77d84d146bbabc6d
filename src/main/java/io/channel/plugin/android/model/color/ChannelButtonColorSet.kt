package io.channel.plugin.android.model.color

/**
 * Holds raw Int colors, unlike the sibling sets that use ColorSpec.
 */
internal data class ChannelButtonColorSet(
        /** 배경 색 */
        val backgroundColor: Int,
        /** 그라디언트 색 */
        val gradientColor: Int,
        /** 아이콘 색 */
        val iconColor: Int
)
