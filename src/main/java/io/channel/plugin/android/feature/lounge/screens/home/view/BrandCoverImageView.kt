/*
 * Shows a brand cover by loading an image, center-cropped, and laying over it a top-to-bottom
 * gradient made from one cover colour. setBrandCover sets both parts each time it is called.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewBrandCoverImageBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec

class BrandCoverImageView : BaseView<ChViewBrandCoverImageBinding> {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun initBinding() =
        ChViewBrandCoverImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBrandCover(
        coverImageUrl: String,
        coverColorSpec: ColorSpec.Argb
    ) {
        GlideManager.with(context)
            .load(coverImageUrl)
            .centerCrop()
            .into(binding.chImageBrandCoverImage)

        // GradientDrawable spreads the five stops evenly from top to bottom. The colour is fully
        // transparent at both edges, at 0.6 alpha a quarter of the way down, fully solid in the
        // middle and at 0.8 alpha three quarters down, so the solid band sits in the centre.
        binding.chBackgroundBrandCoverGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                coverColorSpec.withAlpha(0.0).colorInt,
                coverColorSpec.withAlpha(0.6).colorInt,
                coverColorSpec.colorInt,
                coverColorSpec.withAlpha(0.8).colorInt,
                coverColorSpec.withAlpha(0.0).colorInt
            )
        )
    }
}
