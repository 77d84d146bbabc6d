/*
 * Holds one branch's details decoded by Gson from the keys in the SerializedName annotations, and
 * can be passed through Java serialization. Yes/no flags are strings that start at YesNo.NO.value,
 * and isDeliveryEnable works out delivery availability from the three app link URLs.
 */
package com.torsalor.mop.data.model.order

import com.google.gson.annotations.SerializedName
import app.types.YesNo
import java.io.Serializable

/**
 * 점포 정보 데이터 클래스.
 */
class BrchInfoData : Serializable {

    @SerializedName("brchNo")
    var brchNo: String? = null
    @SerializedName("storeNo")
    var storeNo: String? = null
    @SerializedName("brchNm")
    var brchNm: String? = null
    @SerializedName("brchEngNm")
    var brchEngNm: String? = null
    @SerializedName("brchLat")
    var brchLat: Double? = null
    @SerializedName("brchLon")
    var brchLon: Double? = null
    @SerializedName("brchDist")
    var brchDist: Double? = null
    /**
     * This flag keeps YesNo.NO.value when the JSON omits the key, and the other string flags below
     * follow the same rule.
     */
    @SerializedName("favorAt")
    var favorAt: String = YesNo.NO.value
    @SerializedName("storeNm")
    var storeNm: String? = null
    @SerializedName("cnt")
    var cnt: Int = 0
    @SerializedName("mCnt")
    var mCnt: Int = 0
    @SerializedName("noticeCn")
    var noticeCn: String? = null
    @SerializedName("orderAbleStartTime")
    var orderAbleStartTime: String? = null
    @SerializedName("orderAbleEndTime")
    var orderAbleEndTime: String? = null
    @SerializedName("todayOpentAt")
    var todayOpentAt: String = YesNo.NO.value
    @SerializedName("openAt")
    var openAt: String = YesNo.NO.value
    @SerializedName("giftOrderMeanAt")
    var giftOrderMeanAt: String = YesNo.NO.value
    @SerializedName("baeminAppLinkUrl")
    var baeminAppLinkUrl: String? = null
    @SerializedName("coupangeatsAppLinkUrl")
    var coupangeatsAppLinkUrl: String? = null
    @SerializedName("yogiyoAppLinkUrl")
    var yogiyoAppLinkUrl: String? = null
    @SerializedName("dlvrOrderUseAt")
    var dlvrOrderUseAt: String = YesNo.NO.value

    var errorMessage: String? = null

    fun isDeliveryEnable(): Boolean {
        if (baeminAppLinkUrl?.startsWith("http", true) == true) {
            return true
        } else if (coupangeatsAppLinkUrl?.startsWith("http", true) == true) {
            return true
        } else if (yogiyoAppLinkUrl?.startsWith("http", true) == true) {
            return true
        }
        return false
    }
}
