/*
 * A frame holding one indeterminate circular progress indicator, centred at its own size, shown
 * while the lounge data loads.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import io.channel.plugin.android.view.base.ChCircularProgressIndicator

/**
 * What the home tab shows while the lounge loads.
 */
internal class HomeScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Wrap-content size with centre gravity keeps the spinner small and in the middle of any
        // frame size.
        addView(ChCircularProgressIndicator(context).apply { isIndeterminate = true }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
