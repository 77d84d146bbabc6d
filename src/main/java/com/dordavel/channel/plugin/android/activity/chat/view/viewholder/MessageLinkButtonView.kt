/*
 * Draws a message link button whose border can run a highlight that travels around its edge and
 * then fades back to gray. The border and content are layers 0 and 1 of the content view's
 * LayerDrawable background. startLinkButtonBorderAnimation turns the border layer into a small
 * radial gradient in the button color and starts a ValueAnimator. Each animator update moves the
 * gradient center along the edges, and the animator's end starts a short color fade.
 * setMessageButtonColor must run first, because the stored color gates both the start and the
 * fade, and onSizeChanged sets the animator's range from the content's height-to-width ratio.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChLayoutMessageLinkButtonViewBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChFrameLayout

internal class MessageLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private val binding: ChLayoutMessageLinkButtonViewBinding =
        ChLayoutMessageLinkButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Drives the border sweep. Its range stays 0..1 until onSizeChanged widens it to 2 + 2 ×
     * aspectRatio: one unit for each horizontal edge and aspectRatio for each vertical edge.
     */
    private val animator = ValueAnimator()
    /**
     * Set by setMessageButtonColor. While null, no sweep starts and the end fade is skipped.
     */
    private var buttonColor: ColorSpec.Semantic? = null
    private val buttonBackgroundBorder: GradientDrawable
    private val buttonBackgroundContent: GradientDrawable
    /**
     * Content height divided by content width; 0.5 until the first size change.
     */
    private var aspectRatio: Float

    init {
        // Clips the whole view to its current size with 12dp rounded corners.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null) {
                    val width = view.width
                    val height = view.height
                    val radius = Utils.dpToPx(context, 12f)

                    outline?.setRoundRect(0, 0, width, height, radius)
                }
            }
        }
        clipToOutline = true

        animator.setFloatValues(0.0f, 1.0f)
        animator.duration = 1400L
        // One repeat, so each start runs the sweep twice, at 1400 ms per pass.
        animator.repeatCount = 1
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(::onBorderAnimationValueChanged)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            // Android also calls onAnimationEnd after a cancel, so the fade runs in that case too.
            override fun onAnimationEnd(animation: Animator) {
                onBorderAnimationEnd()
            }
        })

        // background 가져오기
        val background = binding.chLayoutMessageLinkButtonContent.background
        // These casts throw if the layout background is not a LayerDrawable holding two
        // GradientDrawables with the border first.
        background as LayerDrawable

        // border draw
        val buttonBackgroundBorder = background.getDrawable(0)
        buttonBackgroundBorder as GradientDrawable

        // content draw
        val buttonBackgroundContent = background.getDrawable(1)
        buttonBackgroundContent as GradientDrawable

        this.buttonBackgroundBorder = buttonBackgroundBorder
        this.buttonBackgroundContent = buttonBackgroundContent
        this.aspectRatio = 0.5f
    }

    /**
     * Border Animation 종료 시
     * Content Border transparent로 변경하고
     * Animation를 현재 Bttuon 색으로 변경한 후 원래대로 되돌린다.
     */
    private fun onBorderAnimationEnd() {
        // Fades the border from the button color at 40% alpha to the gray border color over 200
        // ms. Assigning a color makes the border layer solid and replaces the gradient.
        buttonColor?.let { buttonColor ->
            val smoothColorChangeToGrayAnimator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                getThemedColor(this, buttonColor.copy(alpha = 0.4)),
                getThemedColor(this, ColorSpec.Semantic(R.color.ch_bdr_black_light)),
            ).apply {
                duration = 200L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    buttonBackgroundBorder.color = ColorStateList.valueOf(it.animatedValue as Int)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        // Returns the content stroke to 1dp and pins the final gray, undoing the
                        // 2dp stroke and gradient that startLinkButtonBorderAnimation set up.
                        val strokeWidth: Int = Utils.dpToPx(1f).toInt()

                        buttonBackgroundContent.setStroke(
                            strokeWidth,
                            getThemedColor(this@MessageLinkButtonView, ColorSpec.Semantic(R.color.ch_bg_transparent))
                        )
                        buttonBackgroundBorder.setColor(
                            getThemedColor(this@MessageLinkButtonView, ColorSpec.Semantic(R.color.ch_bdr_black_light))
                        )
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            }

            smoothColorChangeToGrayAnimator.start()
        }
    }

    /**
     * Border Animation Value Changed
     * Radial Gradient가 적용되어 있습니다.
     * 테두리 전체가 작용하는게 아니라 일부분만 작용하도록 제한시켰습니다.
     */
    private fun onBorderAnimationValueChanged(
        animator: ValueAnimator
    ) {
        val contentWidth = binding.chLayoutMessageLinkButtonContent.measuredWidth
        // Skips updates before layout, when there is no width to place the center on.
        if (contentWidth == 0) return

        val time = animator.animatedValue as Float
        // Maps progress to a gradient center, as fractions of the border bounds, moving clockwise:
        // along the top left to right, down the right edge, along the bottom right to left, then
        // up the left edge. With width 200 and height 50, aspectRatio is 0.25 and the range is
        // 0..2.5; time 1.1 gives (1, 0.4) and time 2.3 gives (0, 0.8).
        val value = when {
            time < 1f -> Pair(time, 0f)
            time < 1f + aspectRatio -> Pair(
                1f,
                (time - 1f) / aspectRatio
            )
            time < 2f + aspectRatio -> Pair(
                2f + aspectRatio - time,
                1f,
            )
            else-> Pair(
                0f,
                1 - (time - (2f + aspectRatio)) / aspectRatio
            )
        }

        buttonBackgroundBorder.setGradientCenter(value.first, value.second)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // For example, 200×50 gives 0.25, so the range becomes 0..2.5. Each pass still takes 1400
        // ms whatever the edge lengths are.
        aspectRatio = binding.chLayoutMessageLinkButtonContent.measuredHeight /
            binding.chLayoutMessageLinkButtonContent.measuredWidth.toFloat()
        animator.setFloatValues(0.0f, 2f + aspectRatio * 2)
    }

    fun setMessageButtonColor(
        linkButtonColor: LinkButtonColor,
        disabled: Boolean
    ) {
        // Stored so that a later call to startLinkButtonBorderAnimation and the end fade use this
        // color.
        buttonColor = linkButtonColor.textColorSpec
        binding.chTextMessageLinkButton.setTextColor(linkButtonColor.textColorSpec)

        // Disabled buttons get a solid border in the text color; enabled buttons get the gray
        // border.
        if (disabled) {
            buttonBackgroundBorder.setColor(getThemedColor(this, linkButtonColor.textColorSpec))
        } else {
            buttonBackgroundBorder.setColor(getThemedColor(this, ColorSpec.Semantic(R.color.ch_bdr_black_light)))
        }
    }

    fun setText(text: String) {
        binding.chTextMessageLinkButton.text = text
    }

    /**
     * 외곽선 애니메이션 시작
     */
    fun startLinkButtonBorderAnimation() {
        val buttonColor = this.buttonColor
        // Ignores calls while a sweep is running or before any color has been set.
        if (animator.isRunning || buttonColor == null) {
            return
        }

        val strokeWidth: Int = Utils.dpToPx(2f).toInt()

        // Gives the content layer a 2dp transparent stroke, so its edge band leaves the border
        // layer beneath uncovered during the sweep.
        buttonBackgroundContent.setStroke(
            strokeWidth,
            getThemedColor(this, ColorSpec.Semantic(R.color.ch_bg_transparent))
        )

        buttonBackgroundBorder.apply {
            // A small radial spot, 30dp in radius, going from 80% alpha at its center to 40%. It
            // starts at the top-left corner, where the sweep begins.
            gradientType = GradientDrawable.RADIAL_GRADIENT
            setGradientCenter(0.0f, 0.0f)
            setGradientRadius(Utils.dpToPx(30f))

            colors = intArrayOf(
                getThemedColor(
                    this@MessageLinkButtonView,
                    buttonColor.copy(alpha = 0.8)
                ),
                getThemedColor(
                    this@MessageLinkButtonView,
                    buttonColor.copy(alpha = 0.4)
                )
            )
        }
        animator.start()
    }
}
