/*
 * Default methods that views implement to resolve colors, drawables and color state lists against
 * a themed context copied from the view's own context. Each call obtains that context again
 * through getThemedContext and reads resources from it with ContextCompat or ResourceIdUtils.
 * Attribute lookups return a ResourceId that callers branch on by kind. ColorSpec values are
 * turned into packed ints by the ColorSpec overload of getThemedColor.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.util.ContextUtils
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.util.setAlpha
import io.channel.plugin.android.util.ResourceIdUtils

internal interface ChannelThemedView {

    private fun getThemedContext(view: View): Context = ContextUtils.copyThemedContextFrom(view.context)

    /**
     * Wraps whatever resource the attribute names as a Semantic spec, without checking that it is
     * a color; returns null when ResourceIdUtils yields no resource.
     */
    fun getThemedColor(view: View, attributeSet: AttributeSet, @AttrRes attr: Int): ColorSpec.Semantic? {
        return ResourceIdUtils.getResourceId(
            getThemedContext(view),
            attributeSet,
            attr
        )?.let { resId ->
            ColorSpec.Semantic(resId.resId)
        }
    }

    fun getThemedDrawable(view: View, @DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(getThemedContext(view), resId)
    }

    fun getThemedResourceIdFrom(
        view: View,
        attributeSet: AttributeSet,
        @AttrRes attr: Int
    ): ResourceId? {
        return ResourceIdUtils.getResourceId(
            getThemedContext(view),
            attributeSet,
            attr
        )
    }

    fun getThemedStateColorList(view: View, attributeSet: AttributeSet, @AttrRes attr: Int): ColorStateList? {
        return getThemedResourceIdFrom(view, attributeSet, attr)?.let { resId ->
            getThemedStateColorList(view, resId.resId)
        }
    }

    fun getThemedStateColorList(view: View, @ColorRes resId: Int): ColorStateList? {
        return ContextCompat.getColorStateList(getThemedContext(view), resId)
    }

    fun getThemedColor(
        view: View,
        attributeSet: AttributeSet,
        @StyleableRes styleableResId: IntArray,
        @StyleableRes index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb {
        // The default spec is resolved to an int first because TypedArray.getColor takes only an
        // int fallback, which it returns when the index is unset. The array is recycled after the
        // read, and the result is always wrapped as Argb.
        return getThemedContext(view).obtainStyledAttributes(attributeSet, styleableResId, 0, 0)
            .let { typedArray ->
                typedArray.getColor(index, getThemedColor(view, defaultValue))
                    .also { typedArray.recycle() }
            }
            .let { colorInt ->
                ColorSpec.Argb(colorInt)
            }
    }

    @ColorInt
    fun getThemedColor(view: View, colorSpec: ColorSpec): Int {
        // The when has no else branch, so a new ColorSpec subtype must be handled here. A Semantic
        // spec with alphaRatio 1.0 keeps the resource's own alpha, while a ratio such as 0.5
        // passes the color through setAlpha.
        return when (colorSpec) {
            is ColorSpec.Argb -> colorSpec.colorInt
            is ColorSpec.Semantic -> ContextCompat.getColor(getThemedContext(view), colorSpec.colorResId).let { color ->
                if (colorSpec.alphaRatio != 1.0) color.setAlpha(colorSpec.alphaRatio) else color
            }
        }
    }

    /**
     * A null attributeSet, or a background that is neither a color nor a drawable resource, leaves
     * the background that the View constructor set.
     */
    fun overrideBackground(view: View, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            when (val resourceId = getThemedResourceIdFrom(view, attributeSet, android.R.attr.background)) {
                is ColorResourceId -> {
                    view.setBackgroundColor(resourceId.getColorInt(getThemedContext(view)))
                }
                is DrawableResourceId -> {
                    view.background = getThemedDrawable(view, resourceId.resId)
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
