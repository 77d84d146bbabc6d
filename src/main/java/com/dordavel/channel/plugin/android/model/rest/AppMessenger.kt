/*
 * A connected messenger app shown as a contact. Clicking it reports its name to the listener, and
 * its icon loads from iconUrl through Glide. setTitle switches the title to a localized name.
 */
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.view.base.ChImageView

/**
 * A messenger app the channel is connected to; clicking it asks for its connect link.
 */
data class AppMessenger(
    val name: String,
    val displayName: String?,
    val iconUrl: String?,
    val nameI18nMap: Map<String, String>? = null,
) : Contact {
    /**
     * title is not a constructor property, so equals and copy ignore it and a copy starts again
     * from displayName or name.
     */
    override var title: String = displayName ?: name
        private set

    override val description: String? = null

    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onMessengerClick(name)
    }

    override fun setIcon(imageView: ChImageView?) {
        imageView ?: return
        if (!iconUrl.isNullOrBlank()) {
            GlideManager.with(imageView.context)
                .load(iconUrl)
                .into(imageView)
        }
    }

    fun setTitle(language: Language): AppMessenger {
        // Uses the language's string form as the key. A missing key falls back to displayName,
        // then to name.
        title = nameI18nMap?.get(language.toString()) ?: displayName ?: name
        return this
    }
}
