/*
 * Animates views with a circular reveal, fades in and out, a cross-fade and a linear color change.
 * The color change goes to text color, background or image tint depending on the view's type.
 * Fades run on the view's ViewPropertyAnimator and pass one of the listener classes below. That
 * listener's end callback hides or removes the view and then calls the caller's callback. Color
 * changes use ValueAnimator.ofArgb, so each frame blends the channels separately. The default
 * duration is 300 ms.
 */
package com.torsalor.mop.common.utility

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

/**
 * Reveal, fade and color animations for views.
 */
object ViewAnimUtil {
    private const val DEFAULT_DURATION = 300L
    fun revealView(view: View, duration: Long? = null) {
        // The circle grows from the view's center to a radius equal to the longer side. Example: a
        // 200x100 view gives center (100, 50) and radius 200, which covers the corners at about
        // 112. The view must already be laid out, or width and height are 0 and the radius is 0.
        val anim = ViewAnimationUtils.createCircularReveal(
            view,
            view.width / 2,
            view.height / 2,
            0f,
            maxOf(view.width, view.height).toFloat()
        )
        // The view is made visible before the start so the growing circle actually shows it.
        view.visibility = View.VISIBLE
        anim.duration = duration ?: DEFAULT_DURATION
        anim.start()
    }
    fun animateColor(startColor: Int, endColor: Int, view: View?, duration: Long = DEFAULT_DURATION) {
        // Buttons, being TextViews, get their text color animated. Any other kind of view, or
        // null, matches no branch and nothing runs.
        when (view) {
            is TextView -> {
                val valueAnimator = ValueAnimator.ofArgb(startColor, endColor)
                valueAnimator.duration = duration
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener { animator ->
                    updateTextColor(view, animator)
                }
                valueAnimator.start()
            }
            is ViewGroup -> {
                val valueAnimator = ValueAnimator.ofArgb(startColor, endColor)
                valueAnimator.duration = duration
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener { animator ->
                    updateBackgroundColor(view, animator)
                }
                valueAnimator.start()
            }
            is ImageView -> {
                val valueAnimator = ValueAnimator.ofArgb(startColor, endColor)
                valueAnimator.duration = duration
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener { animator ->
                    updateImageTint(view, animator)
                }
                valueAnimator.start()
            }
        }
    }
    private fun updateTextColor(view: TextView, animator: ValueAnimator) {
        // animatedValue is an Int ARGB color because the animator was made with ofArgb.
        view.setTextColor(animator.animatedValue as Int)
    }
    private fun updateBackgroundColor(view: ViewGroup, animator: ValueAnimator) {
        view.setBackgroundColor(animator.animatedValue as Int)
    }
    private fun updateImageTint(view: ImageView, animator: ValueAnimator) {
        // The int overload of setColorFilter tints the drawable in SRC_ATOP mode.
        view.setColorFilter(animator.animatedValue as Int)
    }
    /**
     * With hideOnEnd false the view keeps its place in the layout with alpha 0, so fadeIn is
     * needed to show it again.
     */
    fun fadeOut(view: View, hideOnEnd: Boolean = true, onEnd: (() -> Unit)? = null) {
        view.animate()
            .alpha(0f)
            .setDuration(DEFAULT_DURATION)
            .setListener(FadeOutListener(hideOnEnd, view, onEnd))
            .start()
    }
    /**
     * parentView must be the real parent of removeView, because removal is done through it when
     * the fade ends.
     */
    fun fadeOutAndRemove(removeView: View, parentView: ViewGroup, onEnd: (() -> Unit)? = null) {
        removeView.animate()
            .alpha(0f)
            .setDuration(DEFAULT_DURATION)
            .setListener(RemoveViewListener(parentView, removeView, onEnd))
            .start()
    }
    fun fadeIn(view: View, duration: Long? = null) {
        // Alpha is reset to 0 so the fade always starts from transparent, even if the view was
        // partly visible.
        view.alpha = 0f
        // A view's ViewPropertyAnimator keeps its listener across animations. Setting the empty
        // listener stops a FadeOutListener left from an earlier fadeOut from hiding the view when
        // this fade-in ends.
        view.animate()
            .alpha(1f)
            .setDuration(duration ?: DEFAULT_DURATION)
            .setListener(EmptyAnimatorListener())
            .start()
    }
    /**
     * from 을 서서히 숨기고(끝나면 GONE) to 를 서서히 보인다. 이미 보이는 to 는 그대로 둔다.
     */
    fun crossFade(from: View, to: View) {
        // fadeIn resets alpha to 0, so it runs only for a hidden target. A target that is already
        // visible keeps its current alpha.
        if (to.visibility != View.VISIBLE) {
            to.visibility = View.VISIBLE
            fadeIn(to)
        }
        fadeOut(from)
    }
    /**
     * A no-op listener whose only role is to replace a listener left on the view by an earlier
     * fade.
     */
    class EmptyAnimatorListener: AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    class RemoveViewListener(private val parentView: ViewGroup, private val view: View, private val onEnd: (() -> Unit)?): AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // not used
        }
        /**
         * A cancelled Animator also reaches onAnimationEnd, so removal and the callback happen on
         * cancel as well.
         */
        override fun onAnimationEnd(animation: Animator) {
            // The view is removed before onEnd runs, so the callback sees it already detached from
            // parentView.
            parentView.removeView(view)
            onEnd?.invoke()
        }
        override fun onAnimationCancel(animation: Animator) {
            // not used
        }
        override fun onAnimationRepeat(animation: Animator) {
            // not used
        }
    }
    class FadeOutListener(private val hideOnEnd: Boolean, private val view: View, private val onEnd: (() -> Unit)?): AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // not used
        }
        override fun onAnimationEnd(animation: Animator) {
            // When hideOnEnd is false, visibility stays unchanged and only alpha shows the fade.
            if (hideOnEnd) {
                view.visibility = View.GONE
            }
            onEnd?.invoke()
        }
        override fun onAnimationCancel(animation: Animator) {
            // not used
        }
        override fun onAnimationRepeat(animation: Animator) {
            // not used
        }
    }
}
