package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Entity

/**
 * The user's reading state of one chat: unread messages and alerts.
 */
data class Session(
    override val id: String,
    val chatId: String,
    val chatType: String? = null,
    val unread: Int = 0,
    val alert: Int = 0,
    val readAt: Long? = null,
) : Entity
