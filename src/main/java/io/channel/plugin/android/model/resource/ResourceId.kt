/*
 * Wraps an Android resource id in a sealed type, so code can tell color ids from drawable ids and
 * resolve colors against a Context.
 */
package io.channel.plugin.android.model.resource

import android.content.Context
import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

sealed class ResourceId(@AnyRes val resId: Int)

class ColorResourceId(@AnyRes resId: Int) : ResourceId(resId) {
    @ColorInt
    fun getColorInt(context: Context): Int = ContextCompat.getColor(context, resId)
}

class DrawableResourceId(@AnyRes resId: Int) : ResourceId(resId)
