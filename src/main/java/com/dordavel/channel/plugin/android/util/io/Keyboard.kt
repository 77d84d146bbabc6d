/*
 * Shows or hides the soft keyboard for a view, doing nothing when the input method service is
 * unavailable.
 */
package com.dordavel.channel.plugin.android.util.io

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object Keyboard {
    @JvmStatic
    fun open(context: Context, view: View) {
        // Focus comes first, since the keyboard is shown for the focused view.
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun close(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
