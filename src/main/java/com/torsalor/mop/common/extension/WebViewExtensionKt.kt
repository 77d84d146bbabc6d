/*
 * Tears down a WebView: it stops loading, disables JavaScript, drops the chrome client, detaches
 * the view from its parent and destroys it. clearChildWebViews runs that teardown on each direct
 * WebView child.
 */
package com.torsalor.mop.common.extension

import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.orhanobut.logger.Logger

fun WebView.clear() {
    Logger.d("webViewClear : $url")
    stopLoading()
    settings.javaScriptEnabled = false
    webChromeClient = null
    // A WebView parent is also a ViewGroup, so both branches detach this view in the same way.
    parent?.let {
        if (it is WebView) {
            Logger.d("webViewClear in WebView")
            (it as WebView).removeView(this)
        } else if (it is ViewGroup) {
            Logger.d("webViewClear in ViewGroup")
            (it as ViewGroup).removeView(this)
        }
    }

    // destroy() may throw; the failure is ignored
    runCatching { destroy() }
}

fun WebView.clearChildWebViews() {
    // Only direct children are checked, so WebViews nested deeper in the tree are not reached.
    children.filterIsInstance(WebView::class.java).forEach { it.clear() }
}
