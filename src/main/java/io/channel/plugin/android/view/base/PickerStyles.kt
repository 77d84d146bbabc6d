/*
 * Picks the framework dialog theme, dark or light, from whether the SDK is shown in dark theme.
 */
package io.channel.plugin.android.view.base

import android.content.Context
import androidx.annotation.StyleRes
import io.channel.plugin.android.util.isShownInDarkTheme

/**
 * The framework picker theme matching the SDK's appearance.
 */
@StyleRes
internal fun getDatePickerStyle(context: Context): Int =
    if (isShownInDarkTheme(context)) android.R.style.Theme_DeviceDefault_Dialog else android.R.style.Theme_DeviceDefault_Light_Dialog

/**
 * Time pickers always use the same theme as date pickers.
 */
@StyleRes
internal fun getTimePickerStyle(context: Context): Int = getDatePickerStyle(context)
