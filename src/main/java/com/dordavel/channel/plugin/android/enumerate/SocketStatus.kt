/*
 * Socket connection state: disconnected, then connecting, then ready.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class SocketStatus {
    DISCONNECTED,
    CONNECTING,
    READY,
}
