package com.torsalor.mop.presentation.ui.activity

import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.pager.v0_2
import androidx.compose.material.ab_2
import androidx.compose.material.hb_2
import androidx.compose.material.ib_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.internal.w_2
import androidx.compose.ui.a0_2

import com.torsalor.mop.presentation.ui.compose.GiftCardView
import com.torsalor.mop.presentation.ui.compose.MobileOrderView
import com.torsalor.mop.presentation.ui.compose.MobileTicketView

import ib.n_2
import ib.o_2

/**
 * Each lambda is created once in this object and exposed through a getter, so every caller gets
 * the same instance.
 */
object ReservationComposableSingletons {
    val modalSheetContentValue:n_2<m0_2, b0_2, Int, Unit>
        @JvmName("getModalSheetContentValue")
        get() = modalSheetContent

    /**
     * Each w_2.c call uses its own numeric key, so copying one would reuse another lambda's key.
     */
    private val modalSheetContent = `w_2`.c(612805143, false) { sheetLayout: m0_2, composer: b0_2, i: Int ->
        SheetBody(sheetLayout, composer, i)
    } as n_2<m0_2, b0_2, Int, Unit>

    @androidx.compose.runtime.o_2
    private fun SheetBody(sheetLayout: m0_2, composer: b0_2, i: Int) {
        // Call Sheet View Composable
        if (composer.h((i and 17) != 16, i and 1)) MembershipCardView(null, composer, 0, 1)
        else composer.u()
    }

    @androidx.compose.runtime.o_2
    private fun SheetPlaceholder(composer: b0_2, i: Int) {
        // Main page with a hidden bottom sheet
        if (composer.h((i and 3) != 2, i and 1)) MainPageView(
            a0_2.J,
            null,
            ab_2.H(ib_2.Hidden, null, null, false, composer, 6, 14),
            composer,
            hb_2.e shl 6 or 6,
            2
        )
        else composer.u()
    }

    val horizontalPagerContentValue:o_2<v0_2, Int, b0_2, Int, Unit>
        @JvmName("getHorizontalPagerContentValue")
        get() = horizontalPagerContent

    private val horizontalPagerContent = `w_2`.c(723826427, false) { pagerScope: v0_2, page: Int, composer: b0_2, changed: Int ->
        PagerPageContent(pagerScope, page, composer, changed)
    } as o_2<v0_2, Int, b0_2, Int, Unit>

    /**
     * Pages map to ticket, order and gift card in the same order as TabTrackSuspend.
     */
    @androidx.compose.runtime.o_2
    private fun PagerPageContent(
        pagerScope: v0_2,
        page: Int,
        composer: b0_2,
        changed: Int,
    ) {
        // Pager Content
        when (page) {
            0 -> {
                // Each branch pairs E with A under its own key; keep them balanced when adding a
                // page.
                composer.E(-187503763)
                MobileTicketView(null, composer, 0, 1)
                composer.A()
            }
            1 -> {
                composer.E(-187502484)
                MobileOrderView(null, composer, 0, 1)
                composer.A()
            }
            else -> {
                composer.E(-187501143)
                GiftCardView(null, composer, 0, 1)
                composer.A()
            }
        }
    }

    val sheetContentLambdaValue:(b0_2, Int) -> Unit
        @JvmName("getLambdaValue")
        get() = sheetContentOverlay

    private val sheetContentOverlay = `w_2`.c(1895961031, false) { composer: b0_2, i: Int ->
        SheetPlaceholder(composer, i)
    } as (b0_2, Int) -> Unit
}
