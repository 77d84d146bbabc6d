package io.channel.plugin.android.util

import android.net.Uri

object UrlUtils {
    /**
     * Captures the 11-character id after youtu.be/, watch?v= (v may be anywhere in the query),
     * embed/ or shorts/.
     */
    private val YOUTUBE_ID = Regex("(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/))([A-Za-z0-9_-]{11})")

    /**
     * The video id of a YouTube link; null for any other link.
     */
    @JvmStatic
    fun getYouTubeVideoId(url: String?): String? = url?.let { YOUTUBE_ID.find(it)?.groupValues?.get(1) }

    @JvmStatic
    fun isIntentUrl(url: String?): Boolean = url != null && Uri.parse(url).scheme == "intent"
}
