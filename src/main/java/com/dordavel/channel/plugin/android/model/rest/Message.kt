package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Entity

/**
 * A message of a chat, written by the user, a manager or a bot.
 */
data class Message(
    override val id: String,
    val chatId: String? = null,
    val chatType: String? = null,
    val personType: String? = null,
    val personId: String? = null,
    val requestId: String? = null,
    val blocks: List<Block>? = null,
    val plainText: String? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val buttons: List<Button>? = null,
    val marketing: Marketing? = null,
    val meet: MessageMeet? = null,
    val language: String? = null,
    val createdAt: Long = 0,
) : Entity
