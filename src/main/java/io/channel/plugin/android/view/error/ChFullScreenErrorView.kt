/*
 * Wraps a ChannelErrorView in a full-screen layout with an optional close button. setState
 * forwards the error state to the inner view and shows or hides the close button; refresh and
 * close clicks go to caller-supplied lambdas. On attach, the close button is padded down by the
 * top system-bar inset.
 */
package io.channel.plugin.android.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.dordavel.channel.plugin.android.databinding.ChPluginViewFullscreenErrorBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChFullScreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChPluginViewFullscreenErrorBinding>(context, attrs, defStyleAttr) {

    data class State(
        val errorState: ChannelErrorView.State,
        val showCloseButton: Boolean,
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        /**
         * The root insets can be null, for example before they are available, so the top padding
         * falls back to 0.
         */
        val insets = ViewCompat.getRootWindowInsets(this)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.chButtonErrorFullScreenClose.setPadding(0, insets?.top ?: 0, 0, 0)
    }

    fun setOnCloseButtonClickListener(listener: () -> Unit) {
        binding.chButtonErrorFullScreenClose.setOnClickListener { listener() }
    }

    fun setOnRefreshClickListener(listener: () -> Unit) {
        binding.chErrorFullScreen.setOnRefreshClickListener(listener)
    }

    fun setState(state: State) {
        binding.chErrorFullScreen.setState(state.errorState)
        binding.chButtonErrorFullScreenClose.visibility =
            if (state.showCloseButton) VISIBLE else GONE
    }

    override fun initBinding(): ChPluginViewFullscreenErrorBinding =
        ChPluginViewFullscreenErrorBinding.inflate(LayoutInflater.from(context), this, true)
}
