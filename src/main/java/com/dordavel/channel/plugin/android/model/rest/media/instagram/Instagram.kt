/*
 * The channel's Instagram media for the lounge. Posts default to empty.
 */
package com.dordavel.channel.plugin.android.model.rest.media.instagram

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia

/**
 * The channel's Instagram account and its latest posts.
 */
data class Instagram(
    val userName: String? = null,
    val profileUrl: String? = null,
    val posts: List<Post> = emptyList(),
) : LoungeMedia {
    /**
     * A constant, not taken from server data.
     */
    override val type: String
        get() = "instagram"

    data class Post(
        val id: String,
        val imageUrl: String?,
        val url: String?,
    )
}
