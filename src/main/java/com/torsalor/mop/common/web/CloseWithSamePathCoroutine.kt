/*
 * Asks a WebViewActivity to close its web activities, passing exceptSamePath = true, and ignores
 * any other activity type.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

fun closeWithSamePathCoroutine(activity: WebViewBaseActivity<*, *>) {
    if (activity is WebViewActivity) activity.closeWebActivities(exceptSamePath = true)
}
