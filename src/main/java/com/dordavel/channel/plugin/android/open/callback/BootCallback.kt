package com.dordavel.channel.plugin.android.open.callback

import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User

/**
 * Called on the main thread once a boot ends; user is null unless the status is SUCCESS.
 */
fun interface BootCallback {
    /**
     * Single method, so both Kotlin and Java callers can pass a lambda.
     */
    fun onComplete(bootStatus: BootStatus, user: User?)
}
