/*
 * DatePicker built on a ContextThemeWrapper around the given context with the style from
 * getDatePickerStyle, so its theme is decided before the parent constructor runs.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.DatePicker

internal class ChDatePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.datePickerStyle
) : DatePicker(
    ContextThemeWrapper(context, getDatePickerStyle(context)),
    attrs,
    defStyle
), ChannelThemedView
