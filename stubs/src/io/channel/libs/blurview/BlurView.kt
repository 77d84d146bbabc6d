package io.channel.libs.blurview

// Stand-in for the blur-view library the chat SDK bundles (not served): the view keeps its own
// background and draws no blur.

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A layout that would blur what lies behind it; here it only holds its children.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Unlike the library, rootView is ignored and nothing is blurred.
     */
    fun setupWith(rootView: ViewGroup?): BlurViewFacade = BlurViewFacade(this)
}

/**
 * The blur settings; they are kept and not drawn.
 */
class BlurViewFacade internal constructor(private val view: BlurView) {
    var blurRadius: Float = 0f
        private set

    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade = this

    fun setBlurRadius(radius: Float): BlurViewFacade = apply { blurRadius = radius }

    fun setBlurAutoUpdate(enabled: Boolean): BlurViewFacade = this

    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade = this

    fun setBlurEnabled(enabled: Boolean): BlurViewFacade = this
}

interface BlurAlgorithm
