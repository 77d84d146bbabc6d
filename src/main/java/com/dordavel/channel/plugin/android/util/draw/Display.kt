/*
 * Reads the display height and width in pixels from the context's resource display metrics.
 */
package com.dordavel.channel.plugin.android.util.draw

import android.content.Context

object Display {
    @JvmStatic
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
