/*
 * Gives the current time from the SDK clock and prints operating-hour ranges as zero-padded hours
 * and minutes.
 */
package com.dordavel.channel.plugin.android.util

import io.channel.plugin.android.model.api.ChannelOperation

object TimeUtils {
    @JvmStatic
    fun getCurrentTime(): Long = io.channel.plugin.android.util.TimeUtils.getCurrentTimestamp()

    /**
     * "09:00 - 18:00" for minutes of the day 540 and 1080.
     */
    @JvmStatic
    fun getTimeRangeString(range: ChannelOperation.OperationTimeRange): String =
        "%s - %s".format(formatMinutes(range.from), formatMinutes(range.to))

    /**
     * Division and remainder split the minutes: 1080 gives 18 and 0, so "18:00".
     */
    private fun formatMinutes(minutes: Int): String = "%02d:%02d".format(minutes / 60, minutes % 60)
}
