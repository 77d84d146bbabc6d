package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity

/**
 * Opening hours of the channel (or of a team); the default one applies unless a team has its own.
 */
data class ChannelOperation(
    override val id: String,
    val defaultOperation: Boolean = false,
    val inOperation: Boolean = false,
    val awayOption: String? = null,
    val expectedResponseDelay: String? = null,
    val timeZone: String? = null,
    val nextOperatingAt: Long? = null,
    val todayHoliday: Boolean = false,
    val operationTimeScheduling: Boolean = false,
    val operationTimeRanges: List<OperationTimeRange>? = null,
    val holidays: List<Holiday>? = null,
    val blockReplyingAfterClosedTimeDuration: Long? = null,
) : Entity {
    /**
     * Days (e.g. "mon") with the minutes of day the channel opens and closes.
     */
    data class OperationTimeRange(
        val dayOfWeeks: List<String>,
        val from: Int,
        val to: Int,
    ) {
        /**
         * Days are joined with commas, for example ["mon", "tue"] gives "mon, tue".
         */
        val dayOfWeeksMessage: String
            get() = dayOfWeeks.joinToString(", ")
    }
}
