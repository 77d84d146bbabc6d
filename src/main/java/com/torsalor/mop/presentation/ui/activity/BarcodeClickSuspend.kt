package com.torsalor.mop.presentation.ui.activity

import androidx.compose.material.hb_2

import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.utility.GtmClickEvent
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel

/**
 * When not logged in, nothing is awaited and no click event is logged.
 */
suspend fun BarcodeClickSuspend(viewModel: ReservationListViewModel, sheetState: hb_2) = if (viewModel.isLoggedIn()) {
    // The event is logged only after w() returns.
    sheetState.w()
    FirebaseUtil.logClickEvent(
        GtmClickEvent.NEW_GTM_CLICK_MY_MENU,
        "btn_barcode",
        "바코드"
    )
} else Unit
