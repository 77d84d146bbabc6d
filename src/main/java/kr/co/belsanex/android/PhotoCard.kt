/*
 * Gson maps a photo card record from JSON by the keys named in each SerializedName annotation. The
 * first six constructor parameters have no default and must be supplied, while the rest are
 * nullable or default to false. The two nested enums pair each choice or state with the string
 * code it carries.
 */
package kr.co.belsanex.android

import com.google.gson.annotations.SerializedName

/**
 * Only frontImageUrl among the required fields is a var, so it is the one required value that can
 * be replaced after construction.
 */
data class PhotoCard(
    @SerializedName("photocardId") val photocardId: Int,
    @SerializedName("frontImageUrl") var frontImageUrl: String,
    @SerializedName("status") val status: String,
    @SerializedName("reservNo") val reservNo: String,
    @SerializedName("backType") val backType: String,
    @SerializedName("expireDate") val expireDate: String,
    @SerializedName("printCinemaName") var printCinemaName: String? = null,
    @SerializedName("printDate") var printDate: String? = null,
    @SerializedName("sharePageUrl") var sharePageUrl: String? = null,
    @SerializedName("promotionEnd") var promotionEnd: Boolean = false,
    @SerializedName("koreanTitle") var koreanTitle: String? = null,
    @SerializedName("englishTitle") var englishTitle: String? = null,
    @SerializedName("showType") var showType: String? = null,
    @SerializedName("filmRating") var filmRating: String? = null,
    @SerializedName("playDate") var playDate: String? = null,
    @SerializedName("playTime") var playTime: String? = null,
    @SerializedName("cinemaName") var cinemaName: String? = null,
    @SerializedName("screenName") var screenName: String? = null,
    @SerializedName("viewCnt") var viewCnt: String? = null)
{
    /**
     * Each constant holds a one-letter code, so MOVIE is "R" and RANDOM is "N", and lookups must
     * go through code rather than the constant name.
     */
    enum class SelectionType(val code: String) {
        MOVIE("R"), RANDOM("N")
    }

    /**
     * Here each code matches its constant's name, so WAIT carries the code "WAIT".
     */
    enum class PhotoCardStatus(val code: String) {
        WAIT("WAIT"), PRINTED("PRINTED"), DELETED("DELETED")
    }
}
