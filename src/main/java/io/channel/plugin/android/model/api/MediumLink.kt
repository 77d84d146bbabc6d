/*
 * Holds one channel medium link and fills the Contact members from it: the title comes from the
 * per-language name map once setTitle runs, the icon comes from iconUrl, and a click goes to the
 * listener.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.manager.cacheResult
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.open.option.Language

import io.channel.plugin.android.enumerate.MediumType
import io.channel.plugin.android.view.base.ChImageView

data class MediumLink(
    val id: String,
    val channelId: String,
    val name: String,
    val mediumType: MediumType,
    val mediumId: String?,
    val nameI18nMap: Map<String, String>,
    val iconUrl: String?
) : Contact {
    /**
     * Stays empty until setTitle runs, and only this class can change it.
     */
    override var title: String = ""
        private set

    override val description: String? = null

    override fun doAction(listener: OnIntegrationClickListener?) {
        // A null mediumId is passed on as an empty string, and nothing happens without a listener.
        listener?.onMediumLinkClick(channelId, mediumId.orEmpty())
    }

    override fun setIcon(view: ChImageView?) {
        view ?: return
        when {
            // Null, empty or blank URLs skip Glide and use the bundled drawable.
            iconUrl.isNullOrBlank().not() -> {
                GlideManager.with(view.context)
                    .load(iconUrl)
                    .dontAnimate()
                    .cacheResult()
                    .into(view)
            }
            else -> view.setImageResource(R.drawable.ch_icon_chat_progress_filled)
        }
    }

    fun setTitle(language: Language): MediumLink {
        // The map is keyed by the language's toString, and a missing key gives an empty title;
        // returning this lets calls chain.
        title = nameI18nMap[language.toString()] ?: ""
        return this
    }
}
