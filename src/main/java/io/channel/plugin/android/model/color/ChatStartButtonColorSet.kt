package io.channel.plugin.android.model.color

/**
 * Background and gradient fill the start button, text color draws its label.
 */
internal data class ChatStartButtonColorSet(
    /** 배경 색 */
    val backColor: ColorSpec,
    /** 그라디언트 색 */
    val gradientColor: ColorSpec,
    /** 글씨 색 */
    val textColor: ColorSpec
)
