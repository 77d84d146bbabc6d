package com.dordavel.channel.plugin.android.open.model

/**
 * Profile values attached to chats the user opens.
 */
data class UserChatProfileData(val profile: Map<String, Any?>)
