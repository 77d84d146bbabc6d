package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import java.util.UUID

object Utils {
    /**
     * Uses the system density, not a context's, so it ignores any per-context display override.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Badge text; above 99 it reads "99+" when capped.
     */
    @JvmStatic
    fun getCount(count: Int, cap: Boolean): String =
        if (cap && count > 99) "99+" else count.toString()

    /**
     * Unique for each call but carries no time; the overload below adds one.
     */
    @JvmStatic
    fun generateRequestId(): String = "android-" + UUID.randomUUID().toString()

    /**
     * A request id that also tells when the request was made.
     */
    @JvmStatic
    fun generateRequestId(createdAt: Long): String = "android-$createdAt-" + UUID.randomUUID().toString()
}
