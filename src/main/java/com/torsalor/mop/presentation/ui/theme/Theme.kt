/*
 * Holds the Compose look of the native screens: one font family built from three font files, a set
 * of named colour constants and two composables. AppTheme puts MainPurple in as the primary colour
 * of a Material 3 light or dark scheme. SettingsSurface runs its content inside AppTheme on a
 * full-size white surface. AppFonts and AppColors expose the same values through objects.
 */
package com.torsalor.mop.presentation.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.torsalor.mop.R

/* The Compose theme of the native screens: the app font, the colours and the surfaces. */

val AppFontFamily: FontFamily = FontFamily(
    Font(R.font.spoqa_han_sans_neo_light, FontWeight.Light),
    Font(R.font.spoqa_han_sans_neo_regular, FontWeight.Normal),
    Font(R.font.spoqa_han_sans_neo_regular, FontWeight.Medium),
    Font(R.font.spoqa_han_sans_neo_bold, FontWeight.Bold),
)

/**
 * Requests for Medium weight get the regular font file, since the family lists no separate medium
 * file.
 */
object AppFonts {
    val fontFamily: FontFamily = AppFontFamily
}

val MainPurple = Color(0xFF503396)
val TextPrimaryColor = Color(0xFF222222)
val TextSecondaryColor = Color(0xFF666666)
val BackgroundColor = Color(0xFFF5F5F5)
val ImageBackgroundColor = Color(0xFFF2F2F2)
/**
 * Several constants are aliases: both enabled button colours equal MainPurple, and the
 * Color-prefixed text colours equal the text constants above.
 */
val ButtonEnabledColor = MainPurple
val ButtonDisabledColor = Color(0xFFCCCCCC)
val ScreenBackground = Color(0xFFFFFFFF)
val EmptyGuideText = Color(0xFF999999)
val OrderButtonEnabled = MainPurple
val OrderButtonDisabled = Color(0xFFCCCCCC)
val ColorBackground = Color(0xFFF5F5F5)
val ColorBorder = Color(0xFFE0E0E0)
val ColorButtonBackground = Color.White
val ColorTextPrimary = TextPrimaryColor
val ColorTextSecondary = TextSecondaryColor
val ColorTextDisabled = Color(0xFFAAAAAA)

object AppColors {
    fun textDefault(): Color = TextPrimaryColor
    fun textSecondary(): Color = TextSecondaryColor
    // Same value as EmptyGuideText, written here as a new literal.
    fun textGray(): Color = Color(0xFF999999)
    fun textHighlight(): Color = MainPurple
    fun textWhite(): Color = Color.White
    fun bgRed(): Color = Color(0xFFE63E3E)
}

@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme(primary = MainPurple) else lightColorScheme(primary = MainPurple),
        content = content
    )
}

/** A full-size surface on the app theme for a screen's content. */
@Composable
fun SettingsSurface(darkTheme: Boolean = false, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    AppTheme(darkTheme) {
        // The surface colour is fixed white, so darkTheme changes only the Material scheme here.
        Surface(modifier = Modifier.fillMaxSize(), color = ScreenBackground, content = content)
    }
}
