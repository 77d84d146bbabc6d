/*
 * Draws a circular avatar: a grey oval background clipped to its outline, with an initial
 * underneath and an image on top filled by Glide.
 */
package com.dordavel.channel.plugin.android.view.layout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.view.base.ChImageView

/**
 * A round avatar: the profile's picture, or its initial when it has none.
 */
class AvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initialView = ChTextView(context).apply { gravity = Gravity.CENTER }
    private val imageView = ChImageView(context)

    init {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(context.getColor(R.color.ch_bg_black_lighter))
        }
        // Clips the children to the oval background's outline.
        clipToOutline = true
        addView(initialView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The image is added after the text, so a loaded picture covers the initial; with no
        // picture the initial shows through.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun set(profile: ProfileEntity?) {
        // Takes the first character of the trimmed name in upper case, e.g. " xy" gives "X"; no
        // profile or name leaves it blank.
        initialView.setText(profile?.name?.trim()?.take(1)?.uppercase().orEmpty())
        val url = profile?.avatarUrl
        if (url.isNullOrBlank()) {
            // Clears the image view's request and drawable so the previous profile's picture no
            // longer shows.
            GlideManager.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            GlideManager.with(context).load(url).circleCrop().into(imageView)
        }
    }
}
