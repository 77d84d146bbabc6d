/*
 * Builds a cancel button whose look comes from one of three Type presets. The init block reads the
 * preset from XML, defaulting to Dark, and then calls resolveTheme. resolveTheme applies the
 * elevation, card background and icon tint of the current type, and setType swaps the preset at
 * runtime and reapplies it. The layout itself is inflated into this view by initBinding.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentCancelButtonBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

internal class CancelButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView<ChComponentCancelButtonBinding>(context, attrs, defStyleAttr) {

    private var type: Type

    init {
        // Lets children such as the card and its shadow draw into the padding area instead of
        // being clipped.
        clipToPadding = false
        type = context.obtainStyledAttributes(attrs, R.styleable.CancelButton, 0, 0).let {
            val typeId = it.getInt(R.styleable.CancelButton_ch_cb_buttonType, Type.Dark.id)
            it.recycle()
            Type.find(typeId)
        }
        resolveTheme()
    }

    fun resolveTheme() {
        // Only Floating is raised; Light and Dark lie flat.
        val elevation = when (type) {
            Type.Floating -> 6F
            Type.Light -> 0F
            Type.Dark -> 0F
        }
        binding.chViewButtonBackground.cardElevation = elevation
        binding.chViewButtonBackground.setCardBackgroundColor(type.buttonBackgroundColor)
        binding.chImageButtonIcon.setTint(type.buttonIconColor)
    }

    /**
     * Replaces the preset and reapplies the theme right away, so the view never keeps the old
     * look.
     */
    fun setType(type: Type) {
        this.type = type
        resolveTheme()
    }

    enum class Type(
        val id: Int,
        val buttonIconColor: ColorSpec,
        val buttonBackgroundColor: ColorSpec
    ) {
        Dark(
            id = 0,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_lighter),
        ),
        Floating(
            id = 1,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bg_white_high),
        ),
        Light(
            id = 2,
            buttonIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            buttonBackgroundColor = ColorSpec.Semantic(R.color.ch_bg_black_lighter),
        );

        companion object {
            fun find(id: Int): Type {
                // Unknown ids fall back to Dark, the same preset as the XML default; for example,
                // an attribute value of 5 gives Dark.
                return values().find { it.id == id } ?: Dark
            }
        }
    }

    override fun initBinding(): ChComponentCancelButtonBinding {
        return ChComponentCancelButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
