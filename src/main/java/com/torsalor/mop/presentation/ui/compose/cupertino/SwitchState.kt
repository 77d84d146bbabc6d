/*
 * Tracks a switch thumb's offset, clamped between a minimum and a maximum, and mirrors it into
 * Compose state as a rounded pixel value and a fraction from 0 to 1. Drags move the offset
 * directly, while flings and checked changes run a 150 ms Animatable tween in the given scope.
 * Each finished tween snaps to the offset for the last checked value given to HandleComposable.
 * Callers must set onCheckedChange and density before toggle or handleFling, and call
 * onWidthChanged so the range is non-empty.
 */
package com.torsalor.mop.presentation.ui.compose.cupertino

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FSwitchState(private val scope: CoroutineScope) {

    private val checkedState = mutableStateOf(true)

    /** 0f at the minimum offset, 1f at the maximum offset */
    private val thumbPosition = mutableFloatStateOf(0f)

    /**
     * Raw offset, kept unrounded between drag deltas; only roundedOffset and thumbPosition are
     * observable state.
     */
    private var offset = 0f
    private val roundedOffset = mutableIntStateOf(0)
    /**
     * Last value given to HandleComposable; separate from checkedState, which only setChecked
     * writes and isChecked reads.
     */
    private var checked = false
    private val draggingState = mutableStateOf(false)

    private val minOffset = mutableFloatStateOf(0f)
    private val maxOffset = mutableFloatStateOf(0f)
    private val animatable = Animatable(0f)

    private var animationJob: Job? = null

    private fun snapToCheckedState() = setOffset(offsetFor(checked))

    private fun animateToOffset(
        target: Float,
        initialVelocity: Float? = null,
        onCompletion: (suspend () -> Unit)? = null,
    ) {
        animationJob?.cancel()
        animationJob = scope.launch {
            // Drags change offset without touching the animatable, so it is synced first to start
            // from the thumb's current place.
            animatable.snapTo(offset)
            animatable.animateTo(
                targetValue = target,
                animationSpec = tween(durationMillis = 150),
                initialVelocity = initialVelocity ?: animatable.velocity,
            ) { setOffset(value) }
            // Cancellation makes animateTo throw, so onCompletion and the final snap run only when
            // the tween finishes.
            onCompletion?.let { it() }
            // The thumb ends at the offset for checked, not at the tween target, so it returns
            // unless a new checked value has arrived.
            snapToCheckedState()
        }
    }

    private fun invokeOnCheckedChange(newValue: Boolean) = onCheckedChange(newValue)

    private fun setDraggingState(isDragging: Boolean) {
        draggingState.value = isDragging
    }

    private fun setThumbPosition(value: Float) {
        thumbPosition.floatValue = value
    }

    private fun setRoundedOffset(value: Int) {
        roundedOffset.intValue = value
    }

    private fun setMaxOffset(value: Float) {
        maxOffset.floatValue = value
    }

    private fun offsetFor(checked: Boolean): Float = if (checked) getMaxOffset() else getMinOffset()

    private fun setOffset(value: Float) {
        // With min 0 and max 40, a value of 52 becomes 40; the early return skips state writes
        // when nothing changed.
        val coercedValue = value.coerceIn(getMinOffset(), getMaxOffset())
        if (offset == coercedValue) return
        offset = coercedValue
        // toInt truncates, so 10.7 is stored as 10.
        setRoundedOffset(coercedValue.toInt())
        val fraction = fractionFromOffset()
        setThumbPosition(fraction)
    }

    /**
     * Uses the rounded offset, so with min 0 and max 40 an offset of 10.7 gives 10 / 40 = 0.25; an
     * empty range gives 0.
     */
    private fun fractionFromOffset(): Float {
        val maxOffset = this.getMaxOffset()
        val minOffset = this.getMinOffset()

        if (maxOffset <= minOffset) return 0f
        val offset = this.getRoundedOffset().toFloat()
        if (offset <= minOffset) return 0f
        if (offset >= maxOffset) return 1f
        return ((offset - minOffset) / (maxOffset - minOffset)).coerceIn(0f, 1f)
    }

    lateinit var onCheckedChange: (Boolean) -> Unit

    fun toggle() {
        // Only reports the opposite value; the thumb moves once HandleComposable receives the new
        // checked value.
        if (animationJob?.isActive == true) return
        invokeOnCheckedChange(!checked)
    }

    /**
     * True only when the offset moved, so false at a bound, during an animation or with an empty
     * range.
     */
    fun drag(delta: Float): Boolean {
        if (animationJob?.isActive == true) return false
        if (getMaxOffset() == getMinOffset()) return false
        val previousOffset = offset
        setOffset(delta + previousOffset)
        return offset != previousOffset
    }

    fun stopAndSnap() {
        animationJob?.cancel()
        snapToCheckedState()
    }

    lateinit var density: Density

    fun handleFling(velocity: Float) {
        if (animationJob?.isActive == true) return
        if (getMaxOffset() == getMinOffset()) return
        // The decay target snaps to the nearer bound: with min 0 and max 40, a target of 35
        // animates to 40.
        animateToOffset(
            target = snapValue(
                splineBasedDecay<Float>(density).calculateTargetValue(offset, velocity),
                getMinOffset(),
                getMaxOffset(),
            ),
            initialVelocity = velocity,
            onCompletion = {
                if (getMaxOffset() == getMinOffset()) return@animateToOffset
                val checked = offset == getMaxOffset()
                if (checked != this@FSwitchState.checked) {
                    invokeOnCheckedChange(checked)
                    // Keeps the job active for 500 ms, so toggle, drag and handleFling are ignored
                    // meanwhile.
                    delay(500)
                }
            },
        )
    }

    fun setChecked(checked: Boolean) {
        checkedState.value = checked
    }

    fun onWidthChanged(switchWidth: Int, thumbWidth: Int) {
        // A 100 px switch with a 60 px thumb and min 0 gives max 40; a thumb wider than the switch
        // leaves max equal to min.
        setMaxOffset(getMinOffset() + (switchWidth - thumbWidth).coerceAtLeast(0))
    }

    @Composable
    fun HandleComposable(checked: Boolean) {
        this.checked = checked
        // Reruns when checked or either bound changes; the first run with a non-empty range snaps
        // and sets the dragging flag, and later runs animate.
        LaunchedEffect(checked, getMinOffset(), getMaxOffset()) {
            if (getMinOffset() == getMaxOffset()) {
                setThumbPosition(0f)
            } else if (!isDragging()) {
                snapToCheckedState()
                setDraggingState(true)
            } else {
                animateToOffset(offsetFor(this@FSwitchState.checked))
            }
        }
    }

    fun isChecked(): Boolean = checkedState.value

    private fun getMinOffset(): Float = minOffset.floatValue

    private fun getMaxOffset(): Float = maxOffset.floatValue

    fun isDragging(): Boolean = draggingState.value

    fun getThumbPosition(): Float = thumbPosition.floatValue

    fun getRoundedOffset(): Int = roundedOffset.intValue
}

/**
 * Ties go to min: with min 0 and max 40, 20 snaps to 0 and 21 to 40.
 */
private fun snapToNearestBound(value: Float, min: Float, max: Float): Float {
    return when {
        value <= min -> min
        value >= max -> max
        else -> if (value <= ((min + max) / 2)) min else max
    }
}

/**
 * Passes target as the lower bound and bound as the upper one.
 */
fun snapValue(value: Float, target: Float, bound: Float) =
    snapToNearestBound(value, target, bound)

@Composable
internal fun rememberFSwitchState(): FSwitchState {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, which animations launch in, so a new scope yields a new state.
    return remember(scope) {
        FSwitchState(scope)
    }
}
