/*
 * Holds three composable lambdas: the modal sheet content, the pager page content, and the main
 * page that hosts the sheet.
 */
package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torsalor.mop.presentation.ui.compose.GiftCardView
import com.torsalor.mop.presentation.ui.compose.MobileOrderView
import com.torsalor.mop.presentation.ui.compose.MobileTicketView

/**
 * As an object, each lambda is created once and the same instance is handed to every caller.
 */
object ReservationComposableSingletons {
    /** The membership card in the modal sheet. */
    val modalSheetContentValue: @Composable ColumnScope.() -> Unit = {
        MembershipCardView()
    }

    /**
     * Maps the page index to a view: 0 is the ticket view and 1 is the order view. Any other
     * index, including negative ones, shows the gift card.
     */
    val horizontalPagerContentValue: @Composable PagerScope.(Int) -> Unit = { page ->
        when (page) {
            0 -> MobileTicketView()
            1 -> MobileOrderView()
            else -> GiftCardView()
        }
    }

    /** The page under the sheet, starting with the sheet hidden. */
    val sheetContentLambdaValue: @Composable () -> Unit = {
        MainPageView(Modifier, sheetState = rememberModalBottomSheetState())
    }
}
