package com.dordavel.channel.plugin.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dordavel.channel.plugin.android.activity.webview.ChWebViewActivity

object IntentUtils {
    /**
     * An intent to start from the given context; outside an activity it starts a new task.
     */
    class IntentBuilder(private val context: Context, val intent: Intent) {
        fun putExtra(name: String, value: String?): IntentBuilder = apply { intent.putExtra(name, value) }

        /**
         * Unlike Executor.start, an ActivityNotFoundException here reaches the caller.
         */
        fun startActivity() {
            // Without NEW_TASK, starting from a non-activity context throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Extras added through the builder go into the same intent, which is started as is.
     */
    @JvmStatic
    fun setNextActivity(context: Context, activityClass: Class<out Activity>): IntentBuilder =
        IntentBuilder(context, Intent(context, activityClass))

    /**
     * Opens the URL in the SDK's in-app browser.
     */
    @JvmStatic
    fun setUrl(context: Context, url: String?): IntentBuilder =
        setNextActivity(context, ChWebViewActivity::class.java).putExtra("url", url)
}
