/*
 * Returns the drawable ID ch_icon_channel when enabled is true, and ch_icon_channel_filled
 * otherwise.
 */
package io.channel.plugin.android.open.enumerate

import com.dordavel.channel.plugin.android.R

internal object ChannelButtonIcon1 : (Boolean) -> Int {
    override fun invoke(enabled: Boolean): Int =
        if (enabled) R.drawable.ch_icon_channel else R.drawable.ch_icon_channel_filled
}
