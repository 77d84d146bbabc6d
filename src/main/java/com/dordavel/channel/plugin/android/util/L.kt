package com.dordavel.channel.plugin.android.util

import android.util.Log
import com.dordavel.channel.plugin.android.ChannelIO

/**
 * SDK log; debug and info lines are written only in debug mode.
 */
object L {
    private const val TAG = "ChannelPlugin"

    @JvmStatic
    fun d(message: String?) {
        // toString turns a null message into "null", so Log never receives null.
        if (ChannelIO.isDebugMode()) Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun i(message: String?) {
        if (ChannelIO.isDebugMode()) Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun e(message: String?) {
        // Errors are written whether or not debug mode is on.
        Log.e(TAG, message.toString())
    }
}
