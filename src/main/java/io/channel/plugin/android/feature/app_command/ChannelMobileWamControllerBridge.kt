package io.channel.plugin.android.feature.app_command

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.dordavel.channel.plugin.android.util.L
import com.dordavel.channel.plugin.android.util.ParseUtils
import io.channel.plugin.android.model.web_view.WamEvent

/**
 * The web app's bridge ("channelMobileWamController"): each message is a JSON WAM event, handed on
 * on the main thread; unreadable messages are dropped.
 */
internal class ChannelMobileWamControllerBridge(
    private val onWamEventReceived: (WamEvent) -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String?) {
        val event = try {
            ParseUtils.getCustomGson().fromJson(message, WamEvent::class.java)
        } catch (e: Exception) {
            L.e(e.message)
            null
        } ?: return
        // Posted so the handler always runs on the main thread.
        mainHandler.post { onWamEventReceived(event) }
    }
}
