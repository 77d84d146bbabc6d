package com.torsalor.mop.presentation.ui.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsalor.mop.presentation.viewmodel.ReservationListViewModel

/**
 * 모바일오더 페이지: 예매 목록 중 모바일오더 주문만 보여 준다. 항목을 누르면 주문 대기 화면이 열리고, 돌아오면 목록을
 * 다시 받는다.
 */
@Composable
fun MobileOrderView(viewModel: ReservationListViewModel = viewModel()) {
    // Keeps only order items. MobileTicketView keeps the rest, so each reservation shows on
    // exactly one of the two pages.
    ReservationPage(viewModel, emptyText = "모바일오더 주문 내역이 없습니다.", showPoster = false) { it.isOrderItem }
}
