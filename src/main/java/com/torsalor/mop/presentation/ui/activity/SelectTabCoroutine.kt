/*
 * Handles a tab-selection event. A pushPopup param removes the banner fragment and shows the
 * loading dialog. The tag then routes to the order or home fragment, and rnbRefresh is posted
 * last.
 */
package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.common.EventBus
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.presentation.ui.dialog.AlertDialogHelper

internal suspend fun MainActivity.selectTabCoroutine(type: FuncType) {
    val data = (type).data as SelTabData
    // A missing or non-Boolean pushPopup counts as false.
    val pushPopupFlag = (data.params)?.get("pushPopup") as? Boolean ?: false
    if (pushPopupFlag) {
        supportFragmentManager.apply {
            this.findFragmentById(binding.bannerLayout.id)?.let {
                beginTransaction().remove(it).commit()
            }
        }
        AlertDialogHelper.LoadingDialogManager.instance().showNow(supportFragmentManager, null)
    }

    // Matching ignores case, so a tag containing "/ORDER" also routes to orders.
    if (data.tag.contains("/mobile-order/guide", true) || data.tag.contains("/order", true)) {
        moveOrderFragment(data.params)
    } else {
        moveHomeFragment(data)
    }
    EventBus.post(FuncType("rnbRefresh"))
}
