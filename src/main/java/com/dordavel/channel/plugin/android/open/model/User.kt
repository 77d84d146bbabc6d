package com.dordavel.channel.plugin.android.open.model

/**
 * The booted user as handed to the host app.
 */
data class User(
    val id: String,
    val memberId: String?,
    val name: String?,
    val avatarUrl: String?,
    val profile: Map<String, Any?>?,
    val alert: Int,
    val unread: Int,
    val language: String?,
    val unsubscribeEmail: Boolean,
    val unsubscribeTexting: Boolean,
)
