package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Form

/**
 * One message shown on its own (a popup or a welcome message).
 */
data class MessageContentItem(
    override val chatId: String,
    override val messageId: String?,
    override val name: String?,
    override val avatarUrl: String?,
    override val timestamp: Long,
    override val blocks: List<Block>?,
    override val files: List<File>?,
    override val webPage: WebPage?,
    override val buttons: List<Button>?,
    override val messageMeet: MessageMeet? = null,
    override val badgeItem: BadgeItem? = null,
    val marketing: Marketing? = null,
    val form: Form? = null,
    val alert: Int = 0,
) : BaseMessageContentItem()
