package com.dordavel.channel.plugin.android.selector

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.model.api.ChannelOperation

object ChannelSelector {
    /**
     * A chat takes new input while its operation is open, or while away when the away option is
     * active; with no operation it always does.
     */
    @JvmStatic
    fun shouldAcceptAction(chatOperation: ChannelOperation?): Boolean {
        chatOperation ?: return true
        // Outside operation hours, any away option other than ACTIVE makes this false.
        return chatOperation.inOperation || AwayOption.fromValue(chatOperation.awayOption) == AwayOption.ACTIVE
    }
}
