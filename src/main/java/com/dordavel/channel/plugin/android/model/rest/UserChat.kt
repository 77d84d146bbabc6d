package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.UpdatableEntity
import io.channel.plugin.android.model.api.Handling
import io.channel.plugin.android.model.api.UserChatState
import io.channel.plugin.android.model.entity.Entity

/**
 * A chat of the user with the channel.
 */
data class UserChat(
    override val id: String,
    val channelId: String? = null,
    val state: UserChatState? = null,
    val teamId: String? = null,
    val assigneeId: String? = null,
    val handlingType: String? = null,
    val handling: Handling? = null,
    val frontMessageId: String? = null,
    val footerCategory: String? = null,
    val profile: Map<String, Any?>? = null,
    val createdAt: Long? = null,
    val closedAt: Long? = null,
    override val updatedAt: Long? = null,
) : Entity, UpdatableEntity
