package com.dordavel.channel.plugin.android.open.enumerate

/**
 * Result of ChannelIO.boot, handed to the boot callback.
 */
enum class BootStatus {
    /**
     * Per BootCallback, only SUCCESS hands over a non-null user.
     */
    SUCCESS,
    NOT_INITIALIZED,
    NETWORK_TIMEOUT,
    NOT_AVAILABLE_VERSION,
    SERVICE_UNDER_CONSTRUCTION,
    REQUIRE_PAYMENT,
    ACCESS_DENIED,
    UNKNOWN_ERROR,
}
