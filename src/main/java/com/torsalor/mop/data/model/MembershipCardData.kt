package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

// 멤버십 카드
class MembershipCardData {

    // 멤버십 카드 이름
    @SerializedName("mbshipCardNm")
    var cardNm: String? = null

    // 멤버십 카드 번호
    @SerializedName("decriptForCardNo")
    var cardNo: String? = null

    // 적립 포인트(기존카드)
    @SerializedName("remainPointNew")
    var newPoint: Int = 0

    // 적립 포인트(1:1 교환)
    @SerializedName("remainPointOld")
    var oldPoint: Int = 0

    // 적립 포인트(합계)
    @SerializedName("remainPoint")
    var totalPoint: Int = 0

    // 멤버십 등급 (일반회원은 NORMAL, 로열티 회원은 NORMAL, FRNS, VIP, MVIP, VVIP)
    @SerializedName("mbClassCd")
    var mbClassCd: String = "NORMAL"

    /**
     * Reads mbClassCd, which defaults to "NORMAL", so a missing code yields "WELCOME".
     */
    fun getUserGrade() : String {
        // Maps the membership class code to a display grade; "NORMAL" shows as "WELCOME", "FRNS"
        // as "FRIENDS", and any unknown code falls back to "NORMAL".
        return when (mbClassCd) {
            "NORMAL" -> "WELCOME"
            "VIP" -> "VIP"
            "FRNS" -> "FRIENDS"
            "MVIP" -> "MVIP"
            "VVIP" -> "VVIP"
            else -> "NORMAL"
        }
    }
}
