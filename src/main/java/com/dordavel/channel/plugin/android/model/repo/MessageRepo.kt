package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.rest.Message

/**
 * One message as the server stored it.
 */
data class MessageRepo(val message: Message?) : BaseRepo()
