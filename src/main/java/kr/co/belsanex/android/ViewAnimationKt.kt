/*
 * Extension helpers for view animations. flipView fakes a card flip with two horizontal
 * ScaleAnimations: the first shrinks the view to zero width, its end callback starts the second,
 * which grows the view back, and onFlip is called between them. The ObjectAnimator helpers build
 * new animators on the given view for translationY or for scaleX and scaleY. Unless a duration is
 * passed, they use the system's medium animation time.
 */
package kr.co.belsanex.android

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation

inline fun AnimationUtils.flipView(targetView: View, duration: Long, crossinline onFlip: () -> Unit, crossinline complete: () -> Unit) {
    // The pivot is the centre of the view as currently measured, so a 200x100 view collapses
    // toward x = 100; an unmeasured view has width 0, which puts the pivot at x = 0.
    ScaleAnimation(1f, 0f, 1f, 1f, (targetView.width) / 2f, (targetView.height) / 2f).apply {
        setDuration(duration)
        // fillAfter keeps the view at zero width after the shrink ends, so it does not flash back
        // to full width before the grow starts.
        fillAfter = true
        setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                // Starting the grow from this callback makes the two halves run one after the
                // other, taking about twice the given duration in total.
                override fun onAnimationEnd(animation: Animation?) {
                    ScaleAnimation(0f, 1f, 1f, 1f, (targetView.width) / 2f, (targetView.height) / 2f).apply {
                        setDuration(duration)
                        fillAfter = true
                        setAnimationListener(
                            object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation?) {

                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    // complete runs only after the grow has finished, when the
                                    // view is back at full width.
                                    complete()
                                }

                                override fun onAnimationStart(animation: Animation?) {

                                }

                            }
                        )
                        targetView.startAnimation(this)
                    }
                    // onFlip runs while the view is still at zero width, so content it changes
                    // first appears as the view widens again.
                    onFlip()
                }

                override fun onAnimationStart(animation: Animation?) {

                }

            }
        )
        // Starts the shrink; everything else is chained from its end callback.
        targetView.startAnimation(this)
    }
}

/**
 * With a single value, the animator starts from the view's current translationY. The target is an
 * absolute offset from the layout position, so a target of 0 moves the view back to where it was
 * laid out.
 */
inline fun ObjectAnimator.animateTranslationY(resources: Resources, view: View, target: Float) {
    // 애니메이터를 준비
    val translationAnim = ObjectAnimator.ofFloat(view, "translationY", target)
    // 애니메이션 시간 설정, 시스템에서 기본으로 제공하는 시간 값 재활용
    translationAnim.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    // 시작
    translationAnim.start()
}

inline fun ObjectAnimator.animateTranslationYDuration(view: View, target: Float, duration: Long) {
    // Same as animateTranslationY, but with a duration given by the caller.
    val translationAnim = ObjectAnimator.ofFloat(view, "translationY", target)
    translationAnim.duration = duration
    translationAnim.start()
}

inline fun ObjectAnimator.animateScale(resources: Resources, view: View, target: Float) {
    // Two separate animators with the same duration start back to back, so both axes move together
    // from their current scale to the target; for example, 0.5 halves the view around its pivot.
    val scaleXAim = ObjectAnimator.ofFloat(view, "scaleX", target)
    scaleXAim.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    scaleXAim.start()
    val scaleYAim = ObjectAnimator.ofFloat(view, "scaleY", target)
    scaleYAim.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    scaleYAim.start()
}

inline fun ObjectAnimator.animateScaleThen(resources: Resources, view: View, target: Float, crossinline complete: () -> Unit) {
    // Scales both axes exactly as animateScale does.
    val scaleXAim = ObjectAnimator.ofFloat(view, "scaleX", target)
    scaleXAim.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    scaleXAim.start()
    val scaleYAim = ObjectAnimator.ofFloat(view, "scaleY", target)
    scaleYAim.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    scaleYAim.start()
    scaleYAim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            TODO("Not yet implemented")
        }

        override fun onAnimationEnd(animation: Animator) {
            TODO("Not yet implemented")
        }

        override fun onAnimationRepeat(animation: Animator) {
            TODO("Not yet implemented")
        }

        override fun onAnimationStart(animation: Animator) {
            TODO("Not yet implemented")
        }

    })
}

/**
 * The default duration is read from the resources argument at each call, and a caller can override
 * it.
 */
inline fun ObjectAnimator.animateScaleDuration(resources: Resources, view: View, target: Float, duration: Long = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), crossinline complete: () -> Unit) {
    // Both axes use the same caller-chosen duration, so they finish together.
    val scaleXAim = ObjectAnimator.ofFloat(view, "scaleX", target)
    scaleXAim.duration = duration
    scaleXAim.start()
    val scaleYAim = ObjectAnimator.ofFloat(view, "scaleY", target)
    scaleYAim.duration = duration
    scaleYAim.start()
    scaleYAim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            TODO("Not yet implemented")
        }

        override fun onAnimationEnd(animation: Animator) {
            TODO("Not yet implemented")
        }

        override fun onAnimationRepeat(animation: Animator) {
            TODO("Not yet implemented")
        }

        override fun onAnimationStart(animation: Animator) {
            TODO("Not yet implemented")
        }

    })
}
