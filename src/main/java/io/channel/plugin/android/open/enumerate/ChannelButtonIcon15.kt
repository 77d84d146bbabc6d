/*
 * Ignores the enabled flag and always returns the ch_icon_comment_gradient drawable ID.
 */
package io.channel.plugin.android.open.enumerate

import com.dordavel.channel.plugin.android.R

internal object ChannelButtonIcon15 : (Boolean) -> Int {
    override fun invoke(enabled: Boolean): Int =
        R.drawable.ch_icon_comment_gradient
}
