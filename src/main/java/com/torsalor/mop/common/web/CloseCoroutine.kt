/*
 * Finishes the activity only when it is a WebViewActivity, and leaves other web view activities
 * open.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

fun closeCoroutine(activity: WebViewBaseActivity<*, *>) {
    if (activity is WebViewActivity) activity.finish()
}
