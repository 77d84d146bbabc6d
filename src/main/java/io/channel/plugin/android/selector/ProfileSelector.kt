/*
 * Finds the profile shown as a message's author by looking up its person type and id in the
 * stores.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.store.UserStore

internal object ProfileSelector {
    /**
     * Who wrote the message: its manager, bot or the user; the channel when the writer is unknown.
     */
    @JvmStatic
    fun getMessageAuthorProfile(message: Message?): ProfileEntity? {
        // The channel is the fallback for a null message, an unknown type or an id missing from
        // its store, so the result is null only when the channel state is empty too.
        val channel = ChannelStore.get().channelState.get()
        return when (message?.personType) {
            "manager" -> ManagerStore.get().managers.get(message.personId)
            "bot" -> BotStore.get().bots.get(message.personId)
            "user" -> UserStore.get().user.get()
            else -> null
        } ?: channel
    }
}
