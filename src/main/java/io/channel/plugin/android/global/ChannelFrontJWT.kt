package io.channel.plugin.android.global

/**
 * The session token from the last boot, sent as x-session; null when not booted.
 */
internal object ChannelFrontJWT {
    /**
     * Volatile, so a token written on one thread is seen by reads on other threads.
     */
    @Volatile
    var jwt: String? = null
}
