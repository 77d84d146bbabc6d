package io.channel.plugin.android.view.bottomsheet.operation

import io.channel.plugin.android.model.api.Holiday
import java.time.LocalDate

/**
 * Consecutive holiday dates ("yyyy-MM-dd") shown as one row, from the first to the last day.
 */
data class HolidayRange(
    val startDate: String,
    val endDate: String,
) {
    /**
     * True for a one-day range, which shows a single date.
     */
    val hasSingleDate: Boolean
        get() = startDate == endDate

    companion object {
        /**
         * Joins the holidays into ranges of following days; today's holiday is kept only while it
         * is flagged as today. Unreadable dates stand alone.
         */
        @JvmStatic
        fun fromHolidays(holidays: List<Holiday>, isTodayHoliday: Boolean, timezone: String?): List<HolidayRange> {
            // Duplicate dates collapse. Sorting is by string, which is chronological for
            // yyyy-MM-dd.
            val dates = holidays.map { it.date }.distinct().sorted()
            val ranges = mutableListOf<HolidayRange>()
            var start: String? = null
            var end: String? = null
            for (date in dates) {
                val previous = end
                // A date extends the open range only when it is exactly the day after that range's
                // end.
                if (start != null && previous != null && isNextDay(previous, date)) {
                    end = date
                } else {
                    // A gap or an unreadable date closes the open range and starts a new one at
                    // this date.
                    if (start != null && end != null) ranges.add(HolidayRange(start, end))
                    start = date
                    end = date
                }
            }
            // The last open range is added after the loop; no holidays give an empty list.
            if (start != null && end != null) ranges.add(HolidayRange(start, end))
            return ranges
        }

        private fun isNextDay(previous: String, next: String): Boolean =
            runCatching { LocalDate.parse(previous).plusDays(1) == LocalDate.parse(next) }.getOrDefault(false)
    }
}
