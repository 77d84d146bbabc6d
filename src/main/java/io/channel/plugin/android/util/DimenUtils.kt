/*
 * Converts scaled pixels to whole pixels with the context's display metrics, dropping any
 * fraction.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue

object DimenUtils {
    @JvmStatic
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
