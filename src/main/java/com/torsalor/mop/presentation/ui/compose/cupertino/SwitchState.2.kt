package com.torsalor.mop.presentation.ui.compose.cupertino

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Clamps to the range, then snaps to whichever bound is nearer; exactly half-way goes to min. With
 * min 0 and max 10, 5 gives 0 and 6 gives 10.
 */
private fun snapToNearestBound(value: Float, min: Float, max: Float): Float {
    return when {
        value <= min -> min
        value >= max -> max
        else -> if (value <= ((min + max) / 2)) min else max
    }
}

fun snapValue(value: Float, target: Float, bound: Float) =
    snapToNearestBound(value, target, bound)

@Composable
internal fun rememberFSwitchState(): FSwitchState {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, so a new state is only created if the composition's scope changes.
    return remember(scope) {
        FSwitchState(scope)
    }
}
