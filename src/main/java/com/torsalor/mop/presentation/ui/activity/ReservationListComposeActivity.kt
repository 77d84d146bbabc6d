package com.torsalor.mop.presentation.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel
import com.torsalor.mop.presentation.ui.theme.SettingsSurface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The reservation list (tickets, orders, gift cards) with the membership card in a bottom sheet;
 * opened by shaking the phone.
 */
@AndroidEntryPoint
class ReservationListComposeActivity : HiltReservationListComposeActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingsSurface {
                // There is no half-expanded stop, so the sheet moves straight between hidden and
                // fully expanded.
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                val scope = rememberCoroutineScope()
                // The card loads as the screen opens, as the sheet's content did while hidden, so
                // the barcode button finds it.
                val viewModel: ReservationListViewModel = viewModel()
                // Keyed on the view model, so it runs once rather than on every recomposition. A
                // logged-out user loads no card.
                LaunchedEffect(viewModel) { if (viewModel.isLoggedIn) viewModel.loadMembershipCard() }
                MainPageView(modifier = Modifier, sheetState = sheetState)
                // The sheet is composed only while sheetState is visible, and hiding it through
                // the state removes it.
                if (sheetState.isVisible) {
                    ModalBottomSheet(
                        onDismissRequest = { scope.launch { sheetState.hide() } },
                        sheetState = sheetState,
                        // The card draws its own white panel and handle.
                        shape = RectangleShape,
                        containerColor = Color.Transparent,
                        dragHandle = null,
                    ) {
                        MembershipCardView()
                    }
                }
            }
        }
    }
}
