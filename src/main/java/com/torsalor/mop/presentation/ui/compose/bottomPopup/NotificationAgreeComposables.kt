/*
 * Holds a ready-made bold, centered Korean label meaning "don't show for 7 days". It is typed as a
 * RowScope extension lambda, so it fits the content slot of a Material 3 button.
 */
package com.torsalor.mop.presentation.ui.compose.bottomPopup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.torsalor.mop.presentation.ui.compose.textSpFromInt

object NotificationAgreeComposables {
    /**
     * Stored as a val, so the same lambda instance is reused on each read; line height equals the
     * 16 font size, so a line is exactly as tall as the text size.
     */
    val dismissButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            "7일간 보지 않기",
            style = TextStyle(
                color = Color(4284878552),
                fontSize = textSpFromInt(16),
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(boldFont)
                ),
                textAlign = TextAlign.Center,
                lineHeight = textSpFromInt(16)
            )
        )
    }
}
