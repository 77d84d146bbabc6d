@file:JvmName("PermissionToast")

package io.channel.plugin.android.util

import android.content.Context
import android.widget.Toast
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * Tells the user a permission the action needs was not given.
 */
fun Context.showPermissionDeniedToast() {
    // The text comes from the key "ch.permission.denied" and is shown for the short duration.
    Toast.makeText(this, ResUtils.getString(this, "ch.permission.denied"), Toast.LENGTH_SHORT).show()
}
