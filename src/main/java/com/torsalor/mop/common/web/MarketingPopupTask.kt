/*
 * Answers the web MARKETING_POPUP request only by calling the activity's onHidePage.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

/**
 * Web MARKETING_POPUP 호출 처리용
 */
internal fun marketingPopupTask(activity: WebViewBaseActivity<*, *>) {
    activity.onHidePage()
}
