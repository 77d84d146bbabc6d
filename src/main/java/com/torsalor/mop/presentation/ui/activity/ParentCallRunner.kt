/*
 * Refreshes a web view, either by running a script or by reloading its current URL with device
 * headers, then optionally finishes an activity and refreshes the side menu.
 */
package com.torsalor.mop.presentation.ui.activity

import android.app.Activity
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.presentation.ui.widget.CustomWebView

class ParentCallRunner(
    private val script: String?,
    private val webView: CustomWebView,
    private val finishActivity: Boolean,
    private val activity: Activity,
    private val webViewActivity: WebViewActivity
) {
    fun run() {
        // A null or empty script falls back to reloading, and when the web view has no current URL
        // nothing is reloaded.
        if (!script.isNullOrEmpty()) {
            webView.evaluateJavascript(script) { ignoreResult(it) }
        } else {
            webView.url?.let {
                webView.loadUrl(
                    it,
                    AppUtility.getDeviceHeaders()
                )
            }
        }

        if (finishActivity) {
            activity.finish()
        }

        webViewActivity.sideMenuFragment?.refreshData()
    }

    private fun ignoreResult(result: String) {
        // Ignored
    }
}
