package com.torsalor.mop.presentation.ui.compose.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 주문 화면 그리드 아이템에 쓰는 구분선·여백 컴포저블 */
object OrderComposableSingletons {

    /**
     * A 20-unit-tall full-width box filled with a fixed colour, used as the upper divider.
     */
    val topDividerComposable: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().background(Color.White).height(20.dp))
    }

    /**
     * Same layout as the top divider but 8 units tall.
     */
    val bottomDividerComposable: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().background(Color.White).height(8.dp))
    }

    /**
     * Unlike the dividers, this draws nothing, only a 20-unit empty gap.
     */
    val spacerComposable: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }
}
