/*
 * Puts the header, the sticky header and the content in one vertically scrolling column. The
 * content box is sized to the viewport height minus the measured sticky-header height. Because of
 * that size, the column can scroll exactly the header's height: at full scroll the sticky header
 * sits at the top and the content fills the rest of the screen. The sticky header's height is
 * known only after its first layout, so the first pass uses zero and the column recomposes when
 * onSizeChanged reports the real height.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

/**
 * A screen whose [header] scrolls away with [scrollState] above the [stickyHeader], followed by
 * [content], which fills the viewport below the [stickyHeader].
 */
@Composable
fun CollapsingToolbarScaffold(
    scrollState: ScrollState,
    header: @Composable () -> Unit,
    stickyHeader: @Composable () -> Unit,
    background: Color,
    content: @Composable () -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(background)) {
        val viewportHeight = maxHeight
        val density = LocalDensity.current
        // This holds pixels as reported by onSizeChanged. It is converted to dp where the content
        // height is computed.
        var stickyHeaderHeight by remember { mutableStateOf(0) }
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            header()
            Box(modifier = Modifier.onSizeChanged { stickyHeaderHeight = it.height }) {
                stickyHeader()
            }
            // Example: an 800 dp viewport with a 56 dp sticky header gives a 744 dp content box.
            // Before the first measurement the box takes the full 800 dp.
            Box(modifier = Modifier.fillMaxWidth().height(viewportHeight - with(density) { stickyHeaderHeight.toDp() })) {
                content()
            }
        }
    }
}
