/*
 * Sets the window's soft input mode from the page's flag: when covered, the layout stays as it is
 * under the keyboard, and otherwise the window resizes so it fits above the keyboard.
 */
package com.torsalor.mop.common.web

import android.view.WindowManager
import com.torsalor.mop.data.model.KeyboardCoveredData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

fun keyboardCoveredCoroutine(
    data: KeyboardCoveredData,
    activity: WebViewBaseActivity<*, *>
) {
    if (data.isCovered) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    } else {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
