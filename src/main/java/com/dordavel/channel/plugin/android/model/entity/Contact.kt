package com.dordavel.channel.plugin.android.model.entity

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import io.channel.plugin.android.view.base.ChImageView

/**
 * One way to reach the channel in the lounge's integrations card.
 */
interface Contact {
    /**
     * Shown as the card's title.
     */
    val title: String
    val description: String?

    fun doAction(listener: OnIntegrationClickListener?)

    /**
     * imageView may be null; implementations must handle that case.
     */
    fun setIcon(imageView: ChImageView?)
}
