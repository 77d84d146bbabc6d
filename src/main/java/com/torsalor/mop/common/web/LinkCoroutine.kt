/*
 * Opens the given link from the activity and then, if the data asks for it, also closes the web
 * interface.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.common.extension.openLink
import com.torsalor.mop.data.model.LinkData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

fun linkCoroutine(
    activity: WebViewBaseActivity<*, *>,
    value: String,
    data: LinkData,
    webAppInterface: WebAppInterface
) {
    activity.openLink(value)

    // The close runs only after the link has been opened.
    if (data.isClose) {
        webAppInterface.close()
    }
}
