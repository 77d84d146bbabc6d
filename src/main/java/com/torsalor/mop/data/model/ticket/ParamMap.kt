/*
 * Bundles eleven nullable, read-only fields: three Int (firstIndex, lastIndex, mbNo) and eight
 * String.
 */
package com.torsalor.mop.data.model.ticket

data class ParamMap(
    val brchNo: String?,
    val firstIndex: Int?,
    val lastIndex: Int?,
    val locale: String?,
    val mbDivCd: String?,
    val mbNo: Int?,
    val mbUid: String?,
    val privateYn: String?,
    val sellTranNo: String?,
    val tranNo: String?,
    val transNo: String?
)
