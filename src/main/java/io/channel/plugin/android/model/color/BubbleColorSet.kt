package io.channel.plugin.android.model.color

/**
 * Pairs the text color with the background color for one message bubble.
 */
internal data class BubbleColorSet(
    /** 메시지 글씨 색 */
    val textColor: ColorSpec,
    /** 메시지 배경 색 */
    val backColor: ColorSpec
)
