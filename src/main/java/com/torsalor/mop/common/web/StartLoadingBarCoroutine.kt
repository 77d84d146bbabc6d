/*
 * Answers a loading-bar request by calling the activity's showFullDialog.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

internal fun startLoadingBar(activity: WebViewBaseActivity<*, *>) {
    activity.showFullDialog()
}
