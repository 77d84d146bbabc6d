/*
 * Gson fills each field from its @SerializedName key; absent keys keep the defaults, false or 0.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import app.types.YesNo

class TicketCountData {
    @SerializedName("success")
    var success = false

    @SerializedName("totCnt")
    var totCnt = 0

    @SerializedName("ticketCnt")
    var ticketCnt = 0

    @SerializedName("comboCnt")
    var comboCnt = 0

    @SerializedName("hotdealCnt")
    var hotdealCnt = 0

    /**
     * Absent in JSON, stays YesNo.NO's value.
     */
    @SerializedName("noticeAt")
    var noticeAt: String = YesNo.NO.value
}
