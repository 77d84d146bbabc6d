package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram

/**
 * Media shown in the lounge (the channel's Instagram posts).
 */
data class LoungeMediaRepo(val instagram: Instagram? = null) : BaseRepo() {
    /**
     * Empty when instagram is null; otherwise a one-item list holding it.
     */
    val loungeMedia: List<LoungeMedia>
        get() = listOfNotNull(instagram)
}
