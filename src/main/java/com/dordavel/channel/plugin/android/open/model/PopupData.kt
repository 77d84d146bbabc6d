package com.dordavel.channel.plugin.android.open.model

/**
 * A new message shown as an in-app popup, as handed to ChannelPluginListener.onPopupDataReceived.
 */
data class PopupData(
    val chatId: String?,
    val avatarUrl: String?,
    val name: String?,
    val message: String?,
)
