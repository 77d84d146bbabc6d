package io.channel.plugin.android.open.option

import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.enumerate.BubblePosition

/**
 * Where the in-app bubble popup stands: top or bottom, and its vertical margin in dp.
 */
data class BubbleOption @JvmOverloads constructor(
    val position: BubblePosition = BubblePosition.TOP,
    val yMargin: Float = 0f,
) {
    /**
     * yMargin is in dp; this gives pixels and converts anew on each call.
     */
    fun getPixelsYMargin(): Float = Utils.dpToPx(yMargin)
}
