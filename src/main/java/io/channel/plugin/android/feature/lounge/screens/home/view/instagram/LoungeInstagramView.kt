/*
 * Shows an account title and a row of post thumbnails, rebuilt on each setInstagram; the title and
 * each post open their links in an external browser. The resumed flag, set by onResume and
 * onPause, decides whether images load.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.instagram

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.view.base.ChImageView

/**
 * The channel's Instagram account and latest posts; a post opens in the browser.
 */
internal class LoungeInstagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = ChTextView(context)
    private val postsLayout = LinearLayout(context).apply { orientation = HORIZONTAL }
    /**
     * Starts true so a view that was never paused loads images.
     */
    private var resumed = true

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(postsLayout)
    }

    fun setInstagram(instagram: Instagram) {
        titleView.setText(instagram.userName)
        titleView.setOnClickListener { Executor.openExternalBrowser(context, instagram.profileUrl) }
        postsLayout.removeAllViews()
        // Each thumbnail is a 96dp square.
        val size = Utils.dpToPx(context, 96f).toInt()
        instagram.posts.forEach { post ->
            val image = ChImageView(context)
            postsLayout.addView(image, LayoutParams(size, size))
            // Posts set while paused, or without an image URL, get an empty image view; onResume
            // does not load them later.
            if (resumed && post.imageUrl != null) GlideManager.with(context).load(post.imageUrl).centerCrop().into(image)
            image.setOnClickListener { Executor.openExternalBrowser(context, post.url) }
        }
    }

    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }

    fun clear() {
        // Only the posts are removed; the title keeps its text and click.
        postsLayout.removeAllViews()
    }
}
