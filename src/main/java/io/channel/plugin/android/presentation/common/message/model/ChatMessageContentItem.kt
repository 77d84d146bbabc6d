/*
 * Adapts a chat row to BaseMessageContentItem: the chat id comes from userChat, the content from
 * frontMessage, and the name and badge from the label and badge passed in. Every content field is
 * null when frontMessage is null, so such a chat shows only its label, time and badge.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet

/**
 * A chat in a list: its front message, who to show for it and its badge.
 */
data class ChatMessageContentItem(
    override val avatarUrl: String?,
    val label: String?,
    val updatedAt: Long,
    private val isAI: Boolean,
    val badge: BadgeItem?,
    val userChat: UserChat,
    val frontMessage: Message?,
) : BaseMessageContentItem() {
    /**
     * Public read of the private isAI value given to the constructor.
     */
    val isAi: Boolean
        get() = isAI

    override val name: String?
        get() = label

    override val chatId: String
        get() = userChat.id

    override val messageId: String?
        get() = frontMessage?.id

    /**
     * Uses the front message's createdAt, or updatedAt when that is not available; e.g. no front
     * message and updatedAt 5000 gives 5000.
     */
    override val timestamp: Long
        get() = frontMessage?.createdAt ?: updatedAt

    override val blocks: List<Block>?
        get() = frontMessage?.blocks

    override val files: List<File>?
        get() = frontMessage?.files

    override val webPage: WebPage?
        get() = frontMessage?.webPage

    override val buttons: List<Button>?
        get() = frontMessage?.buttons

    override val messageMeet: MessageMeet?
        get() = frontMessage?.meet

    /**
     * Passes the constructor's badge through unchanged, so ChatView shows it or hides its badge
     * view when it is null.
     */
    override val badgeItem: BadgeItem?
        get() = badge
}
