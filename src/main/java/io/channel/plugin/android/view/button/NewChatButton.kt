/*
 * Renders a chat-start button that switches between two layouts: an active start card, and an
 * out-of-operation button showing an icon and either a translated out-of-office label or a
 * formatted next operating time. The constructor reads styled attributes to size the text, pad and
 * round both layouts alike, then starts in the active state. Colors for the active card are
 * applied on attach, from fixed preview colors in edit mode or from ColorSelector otherwise.
 * Callers pick the mode through setState, and one click listener is shared by both layouts.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewNewChatButtonBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.util.DimenUtils
import io.channel.plugin.android.util.TimeUtils

class NewChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewNewChatButtonBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Active shows the start card; each OutOfOperation subtype carries the icon for the
     * out-of-operation layout, and NextOperationTime also holds the time to format.
     */
    sealed interface State {
        object Active : State
        sealed class OutOfOperation private constructor(@DrawableRes val iconResId: Int) : State {
            object Disabled : OutOfOperation(R.drawable.ch_icon_chat_error)
            class NextOperationTime(val nextOperatingAt: Long) :
                OutOfOperation(R.drawable.ch_icon_breaktime)
        }

        companion object {
            /**
             * nextOperatingAt only matters when inactive: create(false, 1000L) gives
             * NextOperationTime(1000L), create(false, null) gives Disabled, and create(true,
             * anything) gives Active.
             */
            fun create(isActive: Boolean, nextOperatingAt: Long?): State =
                if (isActive) Active else nextOperatingAt?.let { OutOfOperation.NextOperationTime(it) } ?: OutOfOperation.Disabled
        }
    }
    init {
        context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.NewChatButton, 0, 0)
            .apply {
                // The finally block recycles the TypedArray even if reading an attribute throws.
                try {
                    // Defaults to 15sp converted to pixels; both text views get it with
                    // COMPLEX_UNIT_PX so the pixel value is not scaled again.
                    val textSize =
                        getDimensionPixelSize(
                            R.styleable.NewChatButton_ch_ncb_textSize,
                            DimenUtils.spToPx(context, 15)
                        )
                    binding.chTextNewChatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    binding.chTextOutOfOperation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

                    val horizontalPadding =
                        getDimensionPixelSize(R.styleable.NewChatButton_ch_ncb_horizontalPadding, 0)
                    val verticalPadding =
                        getDimensionPixelSize(R.styleable.NewChatButton_ch_ncb_verticalPadding, 0)
                    // Both layouts get identical padding so the two states use the same insets.
                    binding.chLayoutChatStartButton.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    binding.chButtonOutOfOperationButton.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )

                    // The same corner radius goes to both cards.
                    val borderRadius =
                        getDimensionPixelSize(R.styleable.NewChatButton_ch_ncb_borderRadius, 0)
                    binding.chCardChatStartButton.radius = borderRadius.toFloat()
                    binding.chLayoutOutOfOperationButton.radius = borderRadius.toFloat()

                    // getString gives null when the attribute is not set, and that null is passed
                    // on to setTextKey as is.
                    val textKey =
                        getString(R.styleable.NewChatButton_ch_ncb_textKey)

                    binding.chTextNewChatButton.setTextKey(textKey)
                } finally {
                    recycle()
                }
            }
        // Starting Active keeps the out-of-operation layout hidden until a caller passes another
        // state.
        setState(State.Active)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In edit mode fixed preview colors replace the ColorSelector binding, using the same
        // text, tint and gradient pattern as the live branch.
        if (isInEditMode) {
            binding.chTextNewChatButton.setTextColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
            binding.chImageNewChatButtonIcon.setTint(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
            binding.chLayoutChatStartButton.background =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        getThemedColor(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)),
                        getThemedColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                    )
                )
        } else {
            // Each color set applies the text color to both the label and the icon tint, and
            // builds a left-to-right gradient from backColor to gradientColor; bind(this) ties the
            // binding to this view.
            ColorSelector.bindNewChatButtonColor { colorSet ->
                binding.chTextNewChatButton.setTextColor(colorSet.textColor)
                binding.chImageNewChatButtonIcon.setTint(colorSet.textColor)

                binding.chLayoutChatStartButton.background =
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            getThemedColor(colorSet.backColor),
                            getThemedColor(colorSet.gradientColor)
                        )
                    )
            }.bind(this)
        }
    }

    /**
     * Clicks are routed to the inner layouts rather than this container, and both get the same
     * listener, so it fires in either state.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.chCardChatStartButton.setOnClickListener(listener)
        binding.chButtonOutOfOperationButton.setOnClickListener(listener)
    }

    /**
     * Each branch makes exactly one of the two layouts visible.
     */
    fun setState(state: State) {
        when (state) {
            is State.Active -> {
                binding.chCardChatStartButton.visibility = VISIBLE
                binding.chLayoutOutOfOperationButton.visibility = GONE
            }

            is State.OutOfOperation -> {
                binding.chCardChatStartButton.visibility = GONE
                binding.chLayoutOutOfOperationButton.visibility = VISIBLE
                binding.chImageOutOfOperationIcon.setImageResource(state.iconResId)

                // Disabled shows the translated out-of-office text, while NextOperationTime shows
                // the formatted next operating time.
                val text = when (state) {
                    is State.OutOfOperation.Disabled -> {
                        "ch.response_status.out_of_office".translate(context)
                    }

                    is State.OutOfOperation.NextOperationTime -> {
                        // Formatting uses the stored language setting and the device's 12- or
                        // 24-hour preference.
                        TimeUtils.formatOperationTime(
                            context = context,
                            language = SettingsStore.get().language.get(),
                            is24HourFormat = DateFormat.is24HourFormat(context),
                            operationTime = state.nextOperatingAt
                        )
                    }
                }
                binding.chTextOutOfOperation.text = text
            }
        }
    }

    /**
     * Inflating with attachToParent set to true adds the layout as a child of this view.
     */
    override fun initBinding(): ChViewNewChatButtonBinding =
        ChViewNewChatButtonBinding.inflate(LayoutInflater.from(context), this, true)
}
