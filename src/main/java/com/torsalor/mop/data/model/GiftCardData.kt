/*
 * Holds one gift card's identity, balance, validity and recharge settings, plus a mutable bitmap
 * that release() recycles and clears to free its memory.
 */
package com.torsalor.mop.data.model

import android.graphics.Bitmap

data class GiftCardData(
    val giftCardNm: String?,
    val giftCardNo: String?,
    val restAmt: Int?,
    val designUrl: String?,
    val fstRegDt: String,
    val validExprDe: String,
    val validStartDe: String,
    val cmbndKindNo: String,
    val cvvCd: String,
    val giftCardStatCd: String,
    val rpstCardAt: String,
    val sellPrdtOrd: Int,
    val sellTranNo: String,
    val sgntMbNo: Int,
    val autoRechgTyCd: String?,
    val issuecomCd: String?,
    val rechgAmt: Int?,
    val rechgBaseAmt: Int?,
    val rechgFailCnt: Int?,
    val rechgStatCd: String?,
    val chargingEnable: Boolean?,
    var bitmap: Bitmap?
){
    /**
     * Can run more than once: a null or already recycled bitmap is skipped, and the field always
     * ends up null.
     */
    fun release() {
        bitmap?.let {
            if(!it.isRecycled){
                it.recycle()
            }
        }
        bitmap = null
    }
}
