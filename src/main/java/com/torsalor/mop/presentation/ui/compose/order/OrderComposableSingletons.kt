package com.torsalor.mop.presentation.ui.compose.order

import androidx.compose.foundation.layout.j6_2
import androidx.compose.foundation.layout.m6_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.grid.f0_2
import androidx.compose.foundation.v_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.internal.w_2
import androidx.compose.runtime.l0_2
import androidx.compose.ui.a0_2
import androidx.compose.ui.graphics.m2_2
import androidx.compose.ui.unit.h_2

/** 주문 화면 그리드 아이템에 쓰는 구분선·여백 컴포저블 */
object OrderComposableSingletons {

    /**
     * Each lambda is wrapped once with a fixed key so the same instance is reused across
     * recompositions; the key passed to the trace call below must match it.
     */
    val topDividerComposable: (f0_2, b0_2, Int) -> Unit = w_2.c(
        -1967161247,
        false,
        { _: f0_2, composer: b0_2, changed: Int ->
            if (composer.h(changed and 0x11 != 16, changed and 1)) {
                // Trace start and end run only while tracing is on and must stay paired around the
                // body.
                if (l0_2.l0()) {
                    l0_2.A0(-1967161247, changed, -1, "com.torsalor.mop.presentation.ui.compose.order.ComposableSingletons\$OrderComponentsKt.lambda\$-1967161247.<anonymous> (OrderComponents.kt:399)")
                }
                // A 20-unit-tall full-width box filled with a fixed colour, used as the upper
                // divider; 6 is the changed mask passed down.
                x_2.b(
                    j6_2.i(v_2.d(a0_2.J, m2_2.b.w(), null, 2, null), h_2.i(20)),
                    composer,
                    6
                )
                if (l0_2.l0()) {
                    l0_2.z0()
                }
            } else {
                composer.u()
            }
        }
    ) as (f0_2, b0_2, Int) -> Unit

    /**
     * Same layout as the top divider but 8 units tall; the key differs so the two slots never
     * collide.
     */
    val bottomDividerComposable: (f0_2, b0_2, Int) -> Unit = w_2.c(
        1742382297,
        false,
        { _: f0_2, composer: b0_2, changed: Int ->
            if (composer.h(changed and 0x11 != 16, changed and 1)) {
                if (l0_2.l0()) {
                    l0_2.A0(1742382297, changed, -1, "com.torsalor.mop.presentation.ui.compose.order.ComposableSingletons\$OrderComponentsKt.lambda\$1742382297.<anonymous> (OrderComponents.kt:431)")
                }
                x_2.b(
                    j6_2.i(v_2.d(a0_2.J, m2_2.b.w(), null, 2, null), h_2.i(8)),
                    composer,
                    6
                )
                if (l0_2.l0()) {
                    l0_2.z0()
                }
            } else {
                composer.u()
            }
        }
    ) as (f0_2, b0_2, Int) -> Unit

    /**
     * Unlike the dividers, this draws nothing, only a 20-unit empty gap.
     */
    val spacerComposable: (f0_2, b0_2, Int) -> Unit = w_2.c(
        1847335298,
        false,
        { _: f0_2, composer: b0_2, changed: Int ->
            if (composer.h(changed and 0x11 != 16, changed and 1)) {
                if (l0_2.l0()) {
                    l0_2.A0(1847335298, changed, -1, "com.torsalor.mop.presentation.ui.compose.order.ComposableSingletons\$OrderComponentsKt.lambda\$1847335298.<anonymous> (OrderComponents.kt:459)")
                }
                m6_2.a(
                    j6_2.i(a0_2.J, h_2.i(20)),
                    composer,
                    6
                )
                if (l0_2.l0()) {
                    l0_2.z0()
                }
            } else {
                composer.u()
            }
        }
    ) as (f0_2, b0_2, Int) -> Unit
}
