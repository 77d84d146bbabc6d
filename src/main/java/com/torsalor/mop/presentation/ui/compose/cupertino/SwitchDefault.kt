/*
 * Draws the two layers of a capsule-shaped switch. FSwitchBackground lays a coloured fill over a
 * tinted track, and its alpha argument sets how much fill shows. FSwitchThumb draws a round knob.
 * Both default to RoundedCornerShape(50), which rounds each corner by half the shorter side.
 */
package com.torsalor.mop.presentation.ui.compose.cupertino

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The fill uses matchParentSize, so it takes the track's size without changing it; an alpha of 0
 * shows only the track colour, and 1 hides it.
 */
@Composable
internal fun FSwitchBackground(
    modifier: Modifier = Modifier,
    alpha: Float,
    backgroundColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = .15f),
    color: Color = MaterialTheme.colorScheme.primary,
    shape: Shape = RoundedCornerShape(50)
) {
    // Container
    Box(
        modifier = modifier.fillMaxSize().background(backgroundColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // Fill
        Box(
            Modifier.matchParentSize().alpha(alpha)
                .background(color, shape)
        )
    }
}

@Composable
internal fun FSwitchThumb(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    padding: PaddingValues = PaddingValues(1.dp),
    shape: Shape = RoundedCornerShape(50)
) {
    // Height constraints are matched first and width follows, so a 30dp height gives a 30dp
    // square; the background comes after the padding, so the visible disc is 28dp.
    Box(
        modifier = modifier.aspectRatio(1f, true)
            .padding(padding)
            .background(color = color, shape = shape)
    )
}
