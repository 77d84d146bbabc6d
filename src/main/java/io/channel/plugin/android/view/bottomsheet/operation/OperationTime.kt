/*
 * One operating-hours row: a day-of-week label and a time range, both display text.
 */
package io.channel.plugin.android.view.bottomsheet.operation

data class OperationTime(
    val dayOfWeeks: String,
    val timeRange: String
)
