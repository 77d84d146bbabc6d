/*
 * The visibility helpers use GONE rather than INVISIBLE, so hidden views take no layout space.
 * show, hide and showIf are aliases.
 */
package io.channel.plugin.android.extension

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.showIf(condition: Boolean) = visibleOrGone(condition)

/**
 * A new snapshot on each read; later child changes do not show in a list already returned.
 */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

fun TextView.setBold(bold: Boolean) {
    setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * Pads the view by the system bars (top and/or bottom) once the window's insets are known.
 */
fun View.applyRootWindowSystemBarPadding(top: Boolean, bottom: Boolean) {
    // The padding is captured once, so each insets pass adds the bars to the original value. A
    // paddingTop of 8 with a 24 top bar stays 32 on every pass, never 56.
    val start = paddingTop
    val end = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, start + if (top) bars.top else 0, view.paddingRight, end + if (bottom) bars.bottom else 0)
        insets
    }
}
