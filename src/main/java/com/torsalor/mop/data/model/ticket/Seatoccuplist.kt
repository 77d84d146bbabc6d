/*
 * Holds one seat's row, seat number, identifiers, sale order and ticket kind; every field may be
 * null.
 */
package com.torsalor.mop.data.model.ticket

data class Seatoccuplist(
    val rowNm: String?,
    val seatNo: Int?,
    val seatUniqNo: String?,
    val sellPrdtOrd: Int?,
    val sellTranNo: String?,
    val ticketKindCd: String?,
    val ticketKindNm: String?
)
