/*
 * The host app implements this interface and overrides only the events it needs, because every
 * method has a do-nothing body. The two Boolean callbacks return false unless overridden, meaning
 * the app left the URL or push click unhandled.
 */
package com.dordavel.channel.plugin.android.open.listener

import com.dordavel.channel.plugin.android.open.model.PopupData

/**
 * SDK events for the host app; every callback has an empty default.
 */
interface ChannelPluginListener {
    fun onShowMessenger() {}

    fun onHideMessenger() {}

    fun onChatCreated(chatId: String?) {}

    fun onBadgeChanged(badgeCount: Int) {}

    /**
     * This overload gives separate unread and alert counts. It defaults to nothing, like the
     * single-count version.
     */
    fun onBadgeChanged(unread: Int, alert: Int) {}

    fun onFollowUpChanged(map: MutableMap<String, String>?) {}

    fun onPopupDataReceived(data: PopupData?) {}

    /**
     * True when the app handled the URL itself.
     */
    fun onUrlClicked(url: String?): Boolean = false

    /**
     * True when the app handled the push click itself.
     */
    fun onPushNotificationClicked(url: String?): Boolean = false
}
