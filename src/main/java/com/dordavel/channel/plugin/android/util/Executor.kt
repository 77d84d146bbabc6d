package com.dordavel.channel.plugin.android.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.LinkType

/**
 * Runs what a link or button asks for: a URL, a call, a mail.
 */
object Executor {
    @JvmStatic
    fun canCall(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    @JvmStatic
    fun openCall(context: Context, phoneNumber: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    @JvmStatic
    fun openExternalBrowser(context: Context, url: String?) {
        url ?: return
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A URL goes to the host app first (ChannelPluginListener.onUrlClicked); unless the app takes
     * it, it opens in the in-app browser.
     */
    @JvmStatic
    fun executeLinkAction(context: Context, link: String, linkType: LinkType) {
        when (linkType) {
            LinkType.URL -> {
                // Only an explicit true from the listener stops the in-app browser; a missing
                // listener or false opens it.
                if (ChannelIO.getListener()?.onUrlClicked(link) == true) return
                IntentUtils.setUrl(context, link).startActivity()
            }
            // The link is put after "mailto:" as given, with no encoding.
            LinkType.EMAIL -> start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$link")))
            LinkType.PHONE -> openCall(context, link)
        }
    }

    private fun start(context: Context, intent: Intent) {
        // No app for the intent is logged rather than thrown, so a click never crashes.
        try {
            // Android needs NEW_TASK to start an activity from a context that is not an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            L.e(e.message)
        }
    }
}
