/*
 * Holds one reservation record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and derives display values from it. The divCd code chooses the category: ticket,
 * non-member and share codes form one group, and every other value, null included, counts as an
 * order. That grouping drives isOrderItem and reservationColor, while reservationName also splits
 * out share. The two date formatters parse the eight-character viewDe into a dotted date with a
 * weekday suffix.
 */
package com.torsalor.mop.data.model

import app.types.ProductType
import com.google.gson.annotations.SerializedName
import com.torsalor.mop.common.extension.stripHtml
import com.torsalor.mop.common.extension.toColorInt
import java.util.Calendar

class ReservationData {
    /**
     * Gson matches on the annotated key, not the property name, so the property can be renamed
     * safely but the key must match the JSON.
     */
    @SerializedName("addWalletYn")
    var addSamsungPayYn: String? = null

    @SerializedName("walletYn")
    var addedSamsungPayYn: String? = null

    @SerializedName("brchNo")
    var brchNo: String? = null

    @SerializedName("dday")
    var dDay: String? = null

    @SerializedName("divCd")
    var divCd: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("friendYn")
    var friendYn: String? = null

    @SerializedName("fstRegDt")
    var fstRegDt: String? = null

    @SerializedName("imgPath")
    var imgPath: String? = null

    /**
     * Stays 0 when the key is absent from the JSON, because the default initializer runs before
     * Gson fills fields.
     */
    @SerializedName("rowNum")
    var rowNum = 0

    @SerializedName("seatNm")
    var seatName: String? = null

    @SerializedName("sellItemNm")
    var sellItemNm: String? = null

    @SerializedName("sellTranNo")
    var sellTranNo: String? = null

    @SerializedName("shareYn")
    var shareYn: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("theabNm")
    var theaterName: String? = null

    @SerializedName("viewDe")
    var viewDe: String? = null

    /**
     * Gson writes the backing field directly, so the stored value may still contain markup; the
     * getter strips HTML on every read instead of once at parse time.
     */
    @SerializedName("brchNm")
    var brchNm: String = ""
        get() = field.stripHtml()

    val isOrderItem: Boolean
        get() {
            // A null or unknown divCd falls through to else, so it counts as an order item.
            return when (divCd) {
                ProductType.TICKET.value, ProductType.NONMB.value, ProductType.SHARE.value -> false
                else ->
                    true
            }
        }

    fun orderDateFormat(): String {
        var sDate = ""
        var sTime = ""
        // Only an exactly eight-character viewDe is parsed; otherwise both parts stay empty and
        // the method returns a single space.
        if (viewDe != null && viewDe!!.isNotEmpty() && viewDe!!.length == 8) {
            // Non-digit characters make toInt throw, and runCatching turns that into an empty date
            // instead of a crash.
            sDate = runCatching {
                val year = viewDe!!.substring(0, 4).toInt()
                val month = viewDe!!.substring(4, 6).toInt()
                val day = viewDe!!.substring(6, 8).toInt()
                val inputDateTime = Calendar.getInstance()
                // The indexed set calls Calendar.set(year, month, day), and Calendar months are
                // zero-based, hence month - 1; the default lenient calendar rolls an out-of-range
                // day forward instead of failing.
                inputDateTime[year, month - 1] = day
                // Reading DAY_OF_WEEK makes Calendar recompute its fields from the values just
                // set.
                val weekStr = when (inputDateTime[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> "월"
                    Calendar.TUESDAY -> "화"
                    Calendar.WEDNESDAY -> "수"
                    Calendar.THURSDAY -> "목"
                    Calendar.FRIDAY -> "금"
                    Calendar.SATURDAY -> "토"
                    Calendar.SUNDAY -> "일"
                    else -> ""
                }
                "$year.$month.$day($weekStr)"
            }.getOrDefault("")
            // The time is added only when the date check passed; a startTime shorter than four
            // characters throws inside runCatching and leaves the time empty.
            if (startTime != null && startTime!!.isNotEmpty()) {
                sTime = runCatching {
                    val hour = startTime!!.substring(0, 2)
                    val min = startTime!!.substring(2, 4)
                    "$hour:$min 주문"
                }.getOrDefault("")
            }
        }
        // The separating space is always inserted, so an empty time leaves a trailing space.
        return "$sDate $sTime"
    }

    fun reservationColor(): Int {
        // Uses the same grouping as isOrderItem; colors are hex strings without a leading hash,
        // passed to toColorInt.
        return when (divCd) {
            ProductType.TICKET.value, ProductType.NONMB.value, ProductType.SHARE.value ->
                "14b9cb".toColorInt()
            else ->
                "660ED8".toColorInt()
        }
    }

    fun reservationName(): String {
        // Unlike the color, SHARE gets its own label here, while TICKET and NONMB share one.
        return when (divCd) {
            ProductType.TICKET.value, ProductType.NONMB.value ->
                "티켓예매"
            ProductType.SHARE.value ->
                "티켓나누기"
            else ->
                "모바일오더"
        }
    }

    /**
     * Parses the date the same way as orderDateFormat, but returns an empty string rather than a
     * space on invalid input and never appends a time.
     */
    fun ticketDateFormat(): String {
        if (viewDe != null && viewDe!!.isNotEmpty() && viewDe!!.length == 8) {
            val formatDe = runCatching {
                val year = viewDe!!.substring(0, 4).toInt()
                val month = viewDe!!.substring(4, 6).toInt()
                val day = viewDe!!.substring(6, 8).toInt()
                val inputDateTime = Calendar.getInstance()
                inputDateTime[year, month - 1] = day
                val weekStr = when (inputDateTime[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> "월"
                    Calendar.TUESDAY -> "화"
                    Calendar.WEDNESDAY -> "수"
                    Calendar.THURSDAY -> "목"
                    Calendar.FRIDAY -> "금"
                    Calendar.SATURDAY -> "토"
                    Calendar.SUNDAY -> "일"
                    else -> ""
                }
                "$year.$month.$day($weekStr)"
            }.getOrDefault("")

            return formatDe
        } else {
            return ""
        }
    }
}
