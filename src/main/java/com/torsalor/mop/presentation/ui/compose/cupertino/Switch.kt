/*
 * Renders a 50×30 dp switch whose thumb position and drag behaviour are kept in an FSwitchState
 * that the composables update on every recomposition. FSwitch passes its arguments to Switch,
 * which hands the callback, density, measured widths and checked value to the state, then lays out
 * a background layer and a thumb over it. The thumb's horizontal offset comes from the state. When
 * enabled, a gesture modifier sends horizontal drags, fling velocities and taps back to the same
 * state. Both size holders start at zero until the first layout reports real sizes.
 */
package com.torsalor.mop.presentation.ui.compose.cupertino

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun FSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    state: FSwitchState = rememberFSwitchState(),
    enabled: Boolean = true,
    backgroundContent: @Composable (state: FSwitchState) -> Unit = {
        Box(Modifier.fillMaxSize().background(Color.LightGray, CircleShape))
    },
    thumbContent: @Composable (state: FSwitchState) -> Unit = {
        Box(Modifier.fillMaxSize().padding(2.dp).background(Color.White, CircleShape))
    },
    onCheckedChange: (Boolean) -> Unit,
) {
    // Adds no logic of its own: every argument goes to the private Switch in the same order.
    Switch(modifier, checked, state, enabled, backgroundContent, thumbContent, onCheckedChange)
}

@Composable
private fun Switch(
    modifier: Modifier,
    checked: Boolean,
    state: FSwitchState,
    enabled: Boolean,
    backgroundContent: @Composable (state: FSwitchState) -> Unit,
    thumbContent: @Composable (state: FSwitchState) -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // These holders are written by onSizeChanged after layout, so the first composition passes
    // widths of 0 to the state. The size change then triggers a recomposition that passes the
    // measured values.
    val trackSize = remember { mutableStateOf(IntSize.Zero) }
    val thumbSize = remember { mutableStateOf(IntSize.Zero) }

    // 1. 传入 Enabled 和 Callback
    state.onCheckedChange = onCheckedChange
    // The state is given the current density before any drag happens.
    state.density = LocalDensity.current
    // 2. 计算并传入拖拽所需的尺寸参数
    state.onWidthChanged(trackSize.value.width, thumbSize.value.width)
    // 3. 根据 checked 状态同步位置
    state.HandleComposable(checked)

    // When disabled, the pointer and click modifiers are not added, so taps and drags reach
    // nothing and only the visuals and semantics remain.
    val stateModifier = if (enabled) modifier.handleGesture(state) else modifier

    // The fixed size comes after the caller's modifier, so any size the caller sets earlier in
    // that chain constrains this one.
    val switchModifier = stateModifier
        .size(50.dp, 30.dp)
        .onSizeChanged { trackSize.value = it }
        .semantics {
            role = Role.Switch
            // Accessibility services read on or off from the checked argument, not from where the
            // thumb currently sits.
            toggleableState = ToggleableState(checked)
        }

    // CenterStart pins the thumb to the left edge and centres it vertically, so its horizontal
    // position comes only from the state's offset.
    Box(modifier = switchModifier, contentAlignment = Alignment.CenterStart) {
        // 背景 Box
        BackgroundBox(Modifier.matchParentSize(), state, backgroundContent)

        ThumbBox(state, trackSize, thumbSize, thumbContent)
    }
}

@Composable
private fun BackgroundBox(
    modifier: Modifier = Modifier,
    state: FSwitchState,
    content: @Composable (state: FSwitchState) -> Unit
) {
    Box(modifier = modifier) {
        content(state)
    }
}

@Composable
private fun ThumbBox(
    state: FSwitchState,
    trackSize: State<IntSize>,
    thumbSize: MutableState<IntSize>,
    thumbContent: @Composable (state: FSwitchState) -> Unit
) {
    // 可拖动滑块，边长与轨道高度一致
    val thumbSide = with(LocalDensity.current) { trackSize.value.height.toDp() }

    Box(
        modifier = Modifier
            .size(thumbSide)
            .graphicsLayer { alpha = if (state.isDragging()) 1f else 0f }
            .onSizeChanged { thumbSize.value = it }
            .offset { IntOffset(state.getRoundedOffset(), 0) }
    ) {
        thumbContent(state)
    }
}

/**
 * 统一管理 Switch 手势的 Modifier 扩展函数
 */
private fun Modifier.handleGesture(state: FSwitchState): Modifier = composed {
    // One tracker is remembered per composed modifier instance and reused for each gesture.
    val velocityTracker = remember { VelocityTracker() }

    this
        // 1. 输入监听：水平拖拽交给 state 处理
        .pointerInput(state) {
            awaitEachGesture {
                // requireUnconsumed = false lets a press start tracking even if another handler
                // has already consumed the down event.
                val down = awaitFirstDown(requireUnconsumed = false)
                var hasDrag = false
                velocityTracker.resetTracking()
                // horizontalDrag returns true when the pointer lifts normally and false when the
                // gesture is cancelled.
                val completed = horizontalDrag(down.id) { change ->
                    if (state.drag(change.positionChange().x) && !hasDrag) {
                        hasDrag = true
                    }
                    // 只有在 down 过程中真的产生了拖拽，才会阻止事件向下传递
                    if (hasDrag) {
                        velocityTracker.addPointerInputChange(change)
                        change.consume()
                    }
                }
                // Touches that never became a drag leave the state alone, so clickable below
                // handles them as taps. A finished drag is passed on with its velocity, and a
                // cancelled one snaps without it.
                if (hasDrag) {
                    if (completed) {
                        state.handleFling(velocityTracker.calculateVelocity().x)
                    } else {
                        state.stopAndSnap()
                    }
                }
            }
        }
        // 2. 交互监听：统一在状态中心处理点击逻辑
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { state.toggle() }
        )
}
