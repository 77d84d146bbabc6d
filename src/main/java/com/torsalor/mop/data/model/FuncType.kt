/*
 * Pairs an action name with an untyped, nullable payload and, optionally, the activity or WebView
 * fragment involved.
 */
package com.torsalor.mop.data.model

import android.app.Activity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment

data class FuncType(
    var action: String,
    var data: Any?,
    val currentActivity: Activity? = null,
    val currentFragment: WebViewFragment? = null
) {
    /**
     * Creates an action with no payload, activity or fragment.
     */
    constructor(action: String) : this(action, null) {
        this.action = action
    }
}
