/*
 * Shows a single nutrition image under the shared order header. onCreate attaches the header and
 * leaves only its close slot visible. It then loads the image with Coil from
 * ImageUrlConfig.imageBaseUrl. Once the image loads, the image view is reshaped to the image's
 * proportions.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.graphics.drawable.BitmapDrawable
import app.config.ImageUrlConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import coil.load
import coil.request.CachePolicy
import com.torsalor.mop.R
import com.torsalor.mop.databinding.ActivityNutritionInfoBinding
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NutritionInfoActivity : HiltNutritionInfoActivityBase<ActivityNutritionInfoBinding, BaseViewModel>() {
    override val viewModelClass = BaseViewModel::class.java
    override fun getToolbarLayout() = null
    override fun createBinding() = ActivityNutritionInfoBinding.inflate(layoutInflater)
    /**
     * Inflated with attachToParent false, so the root is not in headerContainer until the addView
     * in onCreate. Unlike the coupon screens, this binding is non-null.
     */
    private val headerBinding: HeaderTypeOrderBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_type_order, binding.headerContainer, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.headerContainer.addView(headerBinding.root)
        headerBinding.text1.text = "영양성분정보"
        headerBinding.text1.isSelected = true
        headerBinding.container4.visibility = View.VISIBLE
        headerBinding.icon4.setImageResource(R.drawable.ico_close)
        headerBinding.container4.setOnClickListener(::closeScreen)
        headerBinding.container3.visibility = View.GONE
        headerBinding.container6.visibility = View.GONE
        headerBinding.container2.visibility = View.GONE
        headerBinding.container5.visibility = View.GONE

        binding.imageView.load("${ImageUrlConfig.imageBaseUrl}/static/images/combo/ingredient_1440.jpg") {
            // Both caches are off, so every launch downloads the image again instead of reusing a
            // stored copy.
            diskCachePolicy(CachePolicy.DISABLED)
            memoryCachePolicy(CachePolicy.DISABLED)
            listener(onSuccess = { _, result ->
                // match the image view's aspect ratio to the loaded bitmap
                val drawable = result.drawable
                if (drawable is BitmapDrawable) {
                    // Reached only for bitmap drawables; any other drawable leaves the layout
                    // unchanged.
                    val bitmap = drawable.bitmap
                    // The cast throws if the image view's parent is not a ConstraintLayout.
                    val clFavorite = binding.imageView.parent as ConstraintLayout
                    // Cloning copies the layout's current constraints, so applyTo changes only the
                    // ratio. A 1440x720 bitmap gives "1440:720", which makes the view twice as
                    // wide as tall when one side is sized by constraints.
                    ConstraintSet().also { cs ->
                        cs.clone(clFavorite)
                        cs.setDimensionRatio(binding.imageView.id, "${bitmap.width}:${bitmap.height}")
                        cs.applyTo(clFavorite)
                    }
                }
            })
        }
    }

    /**
     * Finishes the activity; the View parameter only lets the method serve as a click listener
     * reference.
     */
    private fun closeScreen(view: View) {
        finish()
    }
}
