/*
 * Callbacks for four kinds of click, each carrying its target: a link path, a number, a messenger
 * name, or channel and medium ids.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

interface OnIntegrationClickListener {
    fun onLinkClick(path: String?)

    fun onCallClick(number: String)

    fun onMessengerClick(name: String)

    fun onMediumLinkClick(channelId: String?, mediumId: String?)
}
