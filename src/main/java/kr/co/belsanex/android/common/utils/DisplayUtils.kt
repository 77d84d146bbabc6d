/*
 * Reports the real pixel size of display 0. The display is looked up through the application
 * context, and the returned Point stays at 0,0 when that display is absent.
 */
package kr.co.belsanex.android.common.utils

import android.content.Context
import android.graphics.Point
import androidx.annotation.Keep
import androidx.core.hardware.display.DisplayManagerCompat

@Keep
open class DisplayUtils {
    fun getRealDisplay(context: Context): Point {
        val point = Point()
        val display = DisplayManagerCompat.getInstance(context.applicationContext).getDisplay(0)
        if (display != null) {
            display.getRealSize(point)
        }

        return point
    }
}
