package com.dordavel.channel.plugin.android.model.repo

/**
 * The link that connects the user to a messenger app.
 */
data class MessengerConnectRepo(val uri: String?) : BaseRepo()
