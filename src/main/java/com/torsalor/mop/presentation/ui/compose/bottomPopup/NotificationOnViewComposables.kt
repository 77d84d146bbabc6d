/*
 * Provides two ready-made labels for a notification prompt: a dismiss label, in Korean meaning
 * "don't show for 7 days", and an enable label meaning "turn on notifications". Both are RowScope
 * extension lambdas that fit Material 3 button content slots, and they share one style (size 16,
 * weight 700, boldFont, centered), differing only in wording and color.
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

object NotificationOnViewComposables {
    /**
     * Same text and style as the dismiss label in NotificationAgreeComposables, so a change to one
     * may need mirroring in the other.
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

    /**
     * The color is passed as a single packed ARGB Long, which is the form Color(Long) expects.
     */
    val enableButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            "알림 켜기",
            style = TextStyle(
                color = Color(4294967295),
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
