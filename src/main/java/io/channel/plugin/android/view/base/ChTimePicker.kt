/*
 * A TimePicker built on a ContextThemeWrapper styled by getTimePickerStyle, which also hides the
 * platform view registered under the toggle_mode id.
 */
package io.channel.plugin.android.view.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TimePicker

@SuppressLint("DiscouragedApi")
internal class ChTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TimePicker(
    ContextThemeWrapper(context, getTimePickerStyle(context)),
    attrs,
    defStyleAttr
), ChannelThemedView {

    /**
     * getIdentifier returns 0 when the platform has no such id, and findViewById may return null,
     * so either case leaves the picker untouched.
     */
    init {
        // Hides the platform's "toggle_mode" view when it exists
        resources.getIdentifier(
            "toggle_mode",
            "id",
            "android"
        ).takeUnless { it == 0 }
            ?.let { findViewById<View>(it) }
            ?.visibility = View.INVISIBLE
    }
}
