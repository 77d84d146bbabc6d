/*
 * Copies text to the system clipboard through the SDK's app context and reports whether the copy
 * was made.
 */
package com.dordavel.channel.plugin.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dordavel.channel.plugin.android.ChannelIO

object ClipboardUtils {
    /**
     * False when there is no context or clipboard to copy to.
     */
    @JvmStatic
    fun copyToClipBoard(text: String?): Boolean {
        val context = ChannelIO.getAppContext() ?: return false
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        // Null text is copied as an empty string, under the clip label "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
        return true
    }
}
