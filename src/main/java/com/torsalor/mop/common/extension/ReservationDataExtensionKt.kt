/*
 * Opens the follow-up screen for a finished reservation, but only when sellTranNo, divCd and
 * brchNo are all set. Ticket, non-member and share products go to the in-app payment-complete
 * route when friendYn is yes, or to the mobile ticket web page otherwise. Every other product goes
 * to the mobile-order waiting web page.
 */
package com.torsalor.mop.common.extension

import com.torsalor.mop.common.utility.LinkUtils
import com.torsalor.mop.data.model.ReservationData
import com.torsalor.mop.presentation.ui.activity.base.BaseActivity2
import app.config.ImageUrlConfig
import app.types.ProductType
import app.types.YesNo

fun ReservationData.navigateToReservation(activity: BaseActivity2) {
    // If any of these three fields is null, the call returns without opening anything.
    if (sellTranNo != null &&
        divCd != null &&
        brchNo != null
    ) {
        when {
            (divCd == ProductType.TICKET.value ||
                    divCd == ProductType.NONMB.value ||
                    divCd == ProductType.SHARE.value)
                -> {
                if (friendYn == YesNo.YES.value) {
                    openActivityWithData(
                        activity,
                        LinkUtils.resolveOpenData("/booking/payment-successcomplete?completeTransNo=$sellTranNo")
                    )
                } else {
                    activity.openUrl(
                        "${ImageUrlConfig.baseUrl}/mypage/mobileticket?imageType=TYPE1&tranNo=$sellTranNo"
                    )
                }
            }
            else -> activity.openUrl(
                "${ImageUrlConfig.baseUrl}/mobile-order/waiting?transNo=$sellTranNo&brchNm=${brchNm}&brchNo=${brchNo}&storeNo=undefined"
            )
        }
    }
}
