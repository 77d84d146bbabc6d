package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.L
import io.channel.plugin.android.network.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Events of campaign messages, sent to the server.
 */
object MarketingAction {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Records a click on a campaign message's link; messages of no campaign record nothing.
     */
    @JvmStatic
    fun sendClickEvent(marketing: Marketing?, url: String?, chatId: String?) {
        // Without a campaign no request is made; url and chatId may be null and go to the server
        // as given.
        marketing ?: return
        scope.launch {
            // A failed request is only logged and never retried.
            runCatching {
                ApiService.frontApi.sendMarketingClick(marketing.type, marketing.id, mapOf("url" to url, "chatId" to chatId))
            }.onFailure { L.e(it.message) }
        }
    }
}
