/*
 * Logs a click event for the chosen swiper tab under English and Korean names. Indices 0 and 1 are
 * ticket and order, and any other index counts as gift card.
 */
package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.utility.GtmClickEvent

suspend fun TabTrackSuspend(tab: Int) {
    val tabName = when (tab) {
        0 -> "swiper tab ticket"
        1 -> "swiper tab order"
        else -> "swiper tab giftcard"
    }
    val tabNameKr = when (tab) {
        0 -> "모바일티켓"
        1 -> "모바일오더"
        else -> "기프트카드"
    }
    // Both names come from the same index, so the pair always matches.
    FirebaseUtil.logClickEvent(
        GtmClickEvent.NEW_GTM_CLICK_MY_MENU, tabName, tabNameKr
    )
}
