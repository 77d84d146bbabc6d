/*
 * Shows one still picture in a popup as a full-size, centre-cropped ImageView loaded through
 * GlideManager. setPreviewable chooses the URL by type: a File gives its thumbnail and a WebPage
 * gives its preview URL.
 */
package io.channel.plugin.android.view.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage

/**
 * One picture of a full-screen popup: the image, or a video's or web page's preview picture.
 */
class PopupMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    var isVolumeOn: Boolean = false

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPreviewable(previewable: Previewable) {
        // Any other Previewable type has no picture, so it falls through to null.
        val url = when (previewable) {
            is File -> previewable.getThumbnailURL(null)
            is WebPage -> previewable.previewUrl
            else -> null
        }
        // A null URL clears the view, so a reused view keeps no picture from an earlier item.
        if (url == null) {
            GlideManager.with(context).clear(imageView)
        } else {
            GlideManager.with(context).load(url).into(imageView)
        }
    }
}
