package io.channel.plugin.android.util

import android.content.Context
import android.text.format.DateUtils
import com.dordavel.channel.plugin.android.open.option.Language
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The SDK clock (device time corrected by the server's Date header) and its date texts.
 */
object TimeUtils {
    /**
     * Written and read on different threads, so volatile. It stays zero until the first server
     * time is set.
     */
    @Volatile
    private var serverTimeOffset: Long = 0L

    @JvmStatic
    fun setServerTime(serverTime: Long) {
        // For example, server 1,000,060,000 and device 1,000,000,000 give +60,000, so the SDK
        // clock runs one minute ahead of the device.
        serverTimeOffset = serverTime - System.currentTimeMillis()
    }

    @JvmStatic
    fun getCurrentTimestamp(): Long = System.currentTimeMillis() + serverTimeOffset

    /**
     * The next opening time, e.g. "Mon 09:00" or "Mon 9:00 AM"; empty without a time.
     */
    @JvmStatic
    fun formatOperationTime(context: Context, language: Language?, is24HourFormat: Boolean, operationTime: Long?): String {
        val timestamp = operationTime ?: return ""
        // "h" drops the leading zero, so 9:00 AM rather than 09:00.
        val pattern = if (is24HourFormat) "EEE HH:mm" else "EEE h:mm a"
        return SimpleDateFormat(pattern, localeOf(language)).format(Date(timestamp))
    }

    /**
     * "5 minutes ago"-style text for recent times, the date for older ones.
     */
    @JvmStatic
    fun formatRelativeDatetime(context: Context, timestamp: Long?, language: Language?): String {
        timestamp ?: return ""
        val now = getCurrentTimestamp()
        // Anything under 24 hours old, including future times, gets relative text in whole
        // minutes.
        return if (now - timestamp < DateUtils.DAY_IN_MILLIS) {
            DateUtils.getRelativeTimeSpanString(timestamp, now, DateUtils.MINUTE_IN_MILLIS).toString()
        } else {
            SimpleDateFormat("yyyy-MM-dd", localeOf(language)).format(Date(timestamp))
        }
    }

    /**
     * Built from the language code only, with no country; a null language uses the device locale.
     */
    private fun localeOf(language: Language?): Locale = language?.let { Locale(it.code) } ?: Locale.getDefault()
}
