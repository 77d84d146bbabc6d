/*
 * Groups nested info objects with plain string, flag and integer fields; each property may be
 * null.
 */
package com.torsalor.mop.data.model.ticket

/**
 * The three Any? properties carry no type, so callers must check or cast them before use.
 */
data class TicketData(
    val bokdMap: Any?,
    val brchInfoMap: Any?,
    val completeInfo: CompleteInfo?,
    val imgSvrUrl: String?,
    val info: Info?,
    val isApp: Boolean?,
    val msg: String?,
    val paramMap: ParamMap?,
    val sellInfoMap: Any?,
    val statCd: Int?,
    val theaterInfo: TheaterInfo?
)
