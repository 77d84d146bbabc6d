/*
 * Animates a text view's height between its line-limited size and its full size. expand measures
 * the current height and stores it as collapsedHeight, lifts the line limit, measures again, then
 * animates layoutParams.height between the two values. collapse animates back to the stored height
 * and restores the line limit only at the end. Both methods set the height back to WRAP_CONTENT
 * and flip the expanded flag when their animation ends. While an animation runs, isAnimating makes
 * any further call do nothing, and the call is not queued.
 */
package io.channel.plugin.android.feature.chat.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import com.dordavel.channel.plugin.android.view.textview.ChTextView

internal class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ChTextView(context, attrs, defStyleAttr) {
    companion object {
        private const val AnimatingDuration: Long = 250
    }

    /**
     * Changes only when an animation ends, so it reports the old state while one runs.
     */
    val isExpanded get() = _isExpanded

    private var _isExpanded: Boolean = false
    private var isAnimating: Boolean = false

    private var collapsedHeight: Int = 0
    /**
     * Captures maxLines as it stands during construction, for example from XML attributes.
     * collapse restores this value, not one set later.
     */
    private val collapsedMaxLines = maxLines

    private val expandInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val collapseInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    /**
     * Measures at exactly the current width with unbounded height, giving the height the text
     * needs under the present maxLines. It also updates measuredHeight.
     */
    private fun getCurrentMeasuredHeight(): Int {
        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        return measuredHeight
    }

    fun collapse(onAnimationEnd: () -> Unit = { }) {
        // Before any expand, _isExpanded is false, so the call returns here and the default
        // collapsedHeight of 0 is never used as a target.
        if (isAnimating || !_isExpanded) return

        isAnimating = true

        // Example: shrinks from a full height of 120 px to a stored 40 px over 250 ms. maxLines is
        // still unlimited here, so the shrinking height clips the text instead of the text
        // rewrapping.
        ValueAnimator.ofInt(measuredHeight, collapsedHeight).apply {
            addUpdateListener {
                val params = layoutParams
                params.height = it.animatedValue as Int
                layoutParams = params
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Restoring the limit only after the height reaches its collapsed size keeps
                    // the text from jumping to its short form when the animation starts.
                    maxLines = collapsedMaxLines
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    _isExpanded = false
                    isAnimating = false

                    onAnimationEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            interpolator = collapseInterpolator
            duration = AnimatingDuration
        }.start()
    }

    fun expand(onAnimationEnd: () -> Unit = { }) {
        if (isAnimating || _isExpanded) return

        isAnimating = true

        // Remember the collapsed height, then measure the height with all lines shown
        ValueAnimator.ofInt(
            getCurrentMeasuredHeight().also { collapsedHeight = it },
            Int.MAX_VALUE
                .also {
                    // This must come after the first measurement; otherwise collapsedHeight would
                    // record the full height.
                    maxLines = it
                }
                .let {
                    // The let ignores its argument. This measurement sees unlimited lines, for
                    // example 6 lines at 120 px after 2 lines at 40 px.
                    getCurrentMeasuredHeight()
                }
        ).apply {
            addUpdateListener {
                val params = layoutParams
                params.height = it.animatedValue as Int
                layoutParams = params
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    val params = layoutParams
                    // WRAP_CONTENT lets the view follow later text or width changes instead of
                    // staying fixed at the animation's final value.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    _isExpanded = true
                    isAnimating = false

                    onAnimationEnd.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            interpolator = expandInterpolator
            duration = AnimatingDuration
        }.start()
    }
}
