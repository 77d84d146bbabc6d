/*
 * Shows the barcode sheet and then logs a click event, but only for a logged-in user; otherwise it
 * does nothing and returns Unit.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.material3.SheetState

import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.utility.GtmClickEvent
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel

suspend fun BarcodeClickSuspend(viewModel: ReservationListViewModel, sheetState: SheetState) = if (viewModel.isLoggedIn()) {
    // The click is logged only after show() returns.
    sheetState.show()
    FirebaseUtil.logClickEvent(
        GtmClickEvent.NEW_GTM_CLICK_MY_MENU,
        "btn_barcode",
        "바코드"
    )
} else Unit
