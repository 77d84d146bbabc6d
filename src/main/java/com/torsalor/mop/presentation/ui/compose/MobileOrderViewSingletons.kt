/*
 * Keeps one composable lambda shared by every caller for the whole process.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** AnimatedVisibility 안에서 MobileOrderView를 그리는 람다. */
object MobileOrderViewSingletons {
    /**
     * The receiver scope is available to the body, which draws MobileOrderView without using it.
     */
    val mobileOrderLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        MobileOrderView()
    }
}
