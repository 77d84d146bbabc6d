/*
 * A toggle button view whose icon can be replaced by an emoji image fetched over the network.
 */
package io.channel.plugin.android.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChComponentToggleButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.manager.cacheOrigin
import com.dordavel.channel.plugin.android.util.AssetUtils
import io.channel.plugin.android.base.view.BaseView

internal class ChToggleIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentToggleButtonBinding>(
    context, attrs, defStyleAttr
) {

    override fun initBinding(): ChComponentToggleButtonBinding =
        ChComponentToggleButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIconEmoji(emoji: String) {
        // The emoji is URL-encoded before it goes into the path, so characters that are not
        // URL-safe do not break the request. The image is center-cropped and shown without
        // animation.
        GlideManager.with(context)
            .load("https://cdn.vendor.example/asset/emoji/images/44/${AssetUtils.urlEncode(emoji)}.png")
            .centerCrop()
            .dontAnimate()
            .cacheOrigin()
            .into(binding.chImageToggleButton)
    }
}
