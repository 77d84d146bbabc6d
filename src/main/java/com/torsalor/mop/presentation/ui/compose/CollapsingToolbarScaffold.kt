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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A screen whose [header] scrolls away with [scrollState] above the [stickyHeader], followed by
 * [content], which gets the height of the whole viewport.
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
        // Read outside the scrolling column, where the height is still bounded by the viewport.
        val viewportHeight = maxHeight
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            header()
            stickyHeader()
            // Content is exactly one viewport tall, so the scroll range equals the header plus
            // stickyHeader heights. For example, 200 dp plus 48 dp lets the column scroll 248 dp.
            Box(modifier = Modifier.fillMaxWidth().height(viewportHeight)) {
                content()
            }
        }
    }
}
