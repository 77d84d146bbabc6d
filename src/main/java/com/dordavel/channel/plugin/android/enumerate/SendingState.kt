/*
 * States of an unconfirmed message: still waiting to be sent, or failed.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class SendingState {
    WAITING,
    FAIL,
}
