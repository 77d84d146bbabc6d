/*
 * The common shape that ChatView reads. MessageContentItem fills it directly, and
 * ChatMessageContentItem derives it from a chat and its front message.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * A message as a bubble or popup shows it: who wrote it, when, and its contents.
 */
abstract class BaseMessageContentItem : ProfileEntity {
    abstract val chatId: String
    /**
     * Null when no message stands behind the item, as for a chat without a front message.
     */
    abstract val messageId: String?
    abstract val timestamp: Long
    abstract val blocks: List<Block>?
    abstract val files: List<File>?
    abstract val webPage: WebPage?
    abstract val buttons: List<Button>?
    abstract val messageMeet: MessageMeet?
    abstract val badgeItem: BadgeItem?
}
