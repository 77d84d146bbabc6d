/*
 * Forwards a web request to AppUtility.openNotificationSettings for the calling activity.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

internal fun notificationOn(activity: WebViewBaseActivity<*, *>) {
    AppUtility.openNotificationSettings(activity)
}
