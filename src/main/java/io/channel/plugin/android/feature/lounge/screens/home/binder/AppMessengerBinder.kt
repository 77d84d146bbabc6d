/*
 * Builds the contact entries for the home screen's messenger section. It passes them to action
 * each time Binder5 combines the channel, operation, messenger, link and language stores into a
 * new value. The list is empty when a main chat exists, when the channel hides messengers, or when
 * the channel is out of operation. Otherwise it joins unlinked app messengers, medium links and,
 * if canCall, a phone contact. setHasMainChat changes the flag the lambda reads, and unbind
 * releases the store binder.
 */
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.binder.Binder5

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.MediumLink
import io.channel.plugin.android.store.AppMessengerStore
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.MediumLinkStore
import io.channel.plugin.android.store.SettingsStore

internal class AppMessengerBinder(
    private val canCall: Boolean,
    private val action: (List<Contact>) -> Unit,
) : Binder() {
    /**
     * Read inside the bind lambda, and only setHasMainChat changes it.
     */
    private var hasMainChat: Boolean = false
    private val binder: StoreBinder = Binder5(
        ChannelStore.get().channelState,
        ChannelOperationStore.get().channelOperations,
        AppMessengerStore.get().appMessengers,
        MediumLinkStore.get().mediumLinks,
        SettingsStore.get().language
    ).bind { channel, channelOperations, appMessengers, mediumLinks, language ->
        val shouldShowHostList = orElse(channelOperations?.values?.size, 0) > 1
        val activeOperation = channelOperations?.values?.firstOrNull {
            it.defaultOperation
        }

        // Example: with one operation that is not in operation but has awayOption "active", the
        // last test fails, so the list is built.
        if (hasMainChat || channel == null || channel.hideAppMessenger == true ||
            (!shouldShowHostList && (activeOperation == null || !activeOperation.inOperation) && "active" != activeOperation?.awayOption)
        ) {
            action(emptyList())
        } else {
            // This is null when mediumLinks is null, and orEmpty below then filters nothing out.
            val registeredNames = mediumLinks?.map { it.name }?.toSet()

            // Drops app messengers whose name matches a medium link, so a linked name comes from
            // the link instead.
            val generateTitleMessengers = appMessengers?.filter { it.name !in registeredNames.orEmpty() }
                ?.map { it.setTitle(language) }.orEmpty()

            val linkAppMessengers = mediumLinks.orEmpty().map { it.setTitle(language) }

            // The order is unlinked messengers, then links, then the phone entry. A null phone
            // number becomes an empty string.
            val newList = listOf<Contact>().toMutableList().apply {
                addAll(generateTitleMessengers)
                addAll(linkAppMessengers)
                if (canCall) {
                    add(PhoneContact(channel.phoneNumber.orEmpty()))
                }
            }.toList()

            action(newList)
        }
    }

    fun setHasMainChat(hasMainChat: Boolean) {
        this.hasMainChat = hasMainChat
        // The flag is stored before revoke is called, so anything run from the binder afterwards
        // reads the new value.
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
