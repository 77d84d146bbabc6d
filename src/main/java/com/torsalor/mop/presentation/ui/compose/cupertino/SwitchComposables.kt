/*
 * Exposes two composable lambdas that take an FSwitchState: one calls FSwitchThumb, and the other
 * passes the state's thumb position, a fraction from 0 to 1, to FSwitchBackground as its alpha.
 */
package com.torsalor.mop.presentation.ui.compose.cupertino

import androidx.compose.runtime.Composable

object SwitchComposables {

    val switchDefaultLambda: @Composable (FSwitchState) -> Unit = { switchState ->
        switchDefaultPreview(switchState)
    }

    @Composable
    private fun switchDefaultPreview(switchState: FSwitchState) {
        FSwitchThumb()
    }

    val switchWithValueLambda: @Composable (FSwitchState) -> Unit = { switchState ->
        switchWithValuePreview(switchState)
    }

    @Composable
    private fun switchWithValuePreview(switchState: FSwitchState) {
        FSwitchBackground(alpha = switchState.getThumbPosition())
    }
}
