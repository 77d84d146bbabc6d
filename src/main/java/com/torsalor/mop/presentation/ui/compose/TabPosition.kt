/*
 * Pairs a tab's left offset and width in Dp, visible only within this file.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.ui.unit.Dp

private data class TabPosition(
    val left: Dp,
    val width: Dp
)
