package io.channel.plugin.android.model.socket

/**
 * Data the socket delivers.
 */
interface SocketData
