package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 그라데이션 적용
 *
 * 각도 0도는 왼쪽에서 오른쪽으로 향하며, 각도가 커질수록 시계반대방향으로 회전한다.
 * 화면 좌표계의 y축은 아래를 향하므로 y 좌표를 뒤집어 계산한다.
 *
 * ```
 *   colors = listOf(Color.White, Color.Black),
 *   angle = 90F
 * ```
 *
 * 위 설정값으로 각도를 90도로 설정하는 경우, 수직으로 아래에서 시작하여 위로 끝나는 형태가 된다.
 * 배경은 8dp 둥근 모서리로 그린다.
 * */
fun Modifier.gradientBackground(
    colors: List<Color>,
    angle: Float
): Modifier = this.then(Modifier.drawBehind { drawGradient(angle, colors, this) })

/**
 * Maps the angle to a point on a circle of half the diagonal around the center, clamps it to the
 * bounds, flips y, and uses the mirror point as the start. Example: 100x100 at 0 degrees gives
 * r≈70.7 and offset (120.7, 50), clamped to end (100, 50) and start (0, 50), so the gradient runs
 * left to right.
 */
private fun drawGradient(angle: Float, colors: List<Color>, drawScope: DrawScope) {
    val angleRad = angle / 180f * PI
    val x = cos(angleRad).toFloat()
    val y = sin(angleRad).toFloat()

    val sx = drawScope.size.width
    val sy = drawScope.size.height
    // Half the diagonal, so the point lies on or outside the box at every angle before clamping.
    val r = sqrt(sx.pow(2) + sy.pow(2)) / 2f
    val offset = drawScope.center + Offset(x * r, y * r)

    // Flipping y makes positive angles point up on screen even though screen y grows downward.
    val exactOffset = Offset(
        x = min(offset.x.coerceAtLeast(0f), drawScope.size.width),
        y = drawScope.size.height - min(offset.y.coerceAtLeast(0f), drawScope.size.height)
    )

    drawScope.drawRoundRect(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(drawScope.size.width, drawScope.size.height) - exactOffset,
            end = exactOffset
        ),
        topLeft = Offset.Zero,
        size = drawScope.size,
        cornerRadius = CornerRadius(
            x = with(drawScope) { 8.dp.toPx() }
        )
    )
}

/**
 * 클릭 시 애니메이션 효과를 제거한다.
 * */
fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier = composed {
    // composed is needed because remember only works inside a composition, and it gives each
    // modified element its own state.
    noRippleClickableComposed(onClick)
}

@Composable
private fun Modifier.noRippleClickableComposed(
    onClick: () -> Unit
): Modifier {
    // 리플 표시 없이 클릭만 처리하도록 InteractionSource와 클릭 람다를 remember로 유지한다
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onClick, so a new lambda replaces the cached one instead of leaving a stale click
    // handler.
    val onClickState = remember(onClick) { { onClick() } }
    return clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = onClickState,
    )
}

@Composable
fun pxToDp(px: Int): Dp = LocalDensity.current.run { px.toDp() }

/**
 * Treats the value as dp before converting it to sp, so it depends on the font scale rather than
 * the pixel density.
 */
@Composable
fun textSp(px: Int): TextUnit = LocalDensity.current.run { px.dp.toSp() }
@Composable
fun textSp(px: Float): TextUnit = LocalDensity.current.run { Dp(px).toSp() }
@Composable
fun textSp(px: Double): TextUnit = LocalDensity.current.run { Dp(px.toFloat()).toSp() }

/*
 * The same size conversion under the names the screens call it by: a value in dp turned into the
 * sp that draws it at that size whatever the user's font scale (text sizes, line heights and
 * letter spacing that must not grow with the system font).
 */
@Composable
fun textSpFromInt(px: Int): TextUnit = textSp(px)
@Composable
@JvmName("intTextSpFromInt")
fun Int.textSpFromInt(): TextUnit = textSp(this)
@Composable
fun textSpFromFloat(px: Float): TextUnit = textSp(px)
@Composable
fun fixedSp(px: Int): TextUnit = textSp(px)
@Composable
@JvmName("intFixedSp")
fun Int.fixedSp(): TextUnit = textSp(this)
@Composable
fun Float.fixedSp(): TextUnit = textSp(this)
@Composable
fun fixedLetterSpacing(px: Float): TextUnit = textSp(px)
@Composable
@JvmName("floatFixedLetterSpacing")
fun Float.fixedLetterSpacing(): TextUnit = textSp(this)
@Composable
fun Double.fixedLetterSpacing(): TextUnit = textSp(this)
val Int.nonScaledSp: TextUnit
    @Composable get() = textSp(this)
val Float.nonScaledSp: TextUnit
    @Composable get() = textSp(this)
@Composable
fun Int.nonScaledSp(): TextUnit = textSp(this)
@Composable
fun Float.nonScaledSp(): TextUnit = textSp(this)
@Composable
fun Float.nonScaledLetterSp(): TextUnit = textSp(this)
@Composable
fun Double.nonScaledLetterSp(): TextUnit = textSp(this)
@Composable
fun Int.toSp(): TextUnit = textSp(this)
@Composable
fun Float.toSp(): TextUnit = textSp(this)
@Composable
fun Int.toTextSp(): TextUnit = textSp(this)
@Composable
fun Float.toTextSp(): TextUnit = textSp(this)
@Composable
fun Int.dpToSp(): TextUnit = textSp(this)
@Composable
fun Float.dpToSp(): TextUnit = textSp(this)
@Composable
fun Float.toLetterSpacing(): TextUnit = textSp(this)
@Composable
fun Double.toLetterSpacing(): TextUnit = textSp(this)
val Int.textSp: TextUnit
    @Composable get() = textSp(this)
val Float.textSp: TextUnit
    @Composable get() = textSp(this)
@Composable
fun Float.toLetterSpacingSp(): TextUnit = textSp(this)
@Composable
fun Double.toLetterSpacingSp(): TextUnit = textSp(this)
