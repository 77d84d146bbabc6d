package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

// 자동로그인
data class LoginAutoData(

    // 로그인 성공 : true, 실패 false
    @SerializedName("success")
    val success: Boolean = false,

    // 성공 시 : SUCCESS, 실패 시 FAIL
    @SerializedName("succFailAt")
    val succFailAt: String? = null,

    // 성공 시 : 회원등급
    @SerializedName("revStr")
    val accountType: String? = null,

    // 로우 상태 코드
    @SerializedName("rowStatCd")
    val rowStatusCode: String? = null,

    @SerializedName("mbStatCd")
    val mbStatCd: String? = null,

    // 약관동의여부정보객체
    @SerializedName("agree")
    val agree: AgreeData? = null,

    // 공지사항 객체
    @SerializedName("inAppNotice")
    val inAppNotice: InAppModel? = null,

    // 세션 값
    @SerializedName("session")
    val session: String? = null,

    @SerializedName("jsessionid")
    val jsessionid: String? = null,

    // 멤버십 등급 (일반회원은 NORMAL, 로열티 회원은 NORMAL, FRNS, VIP, MVIP, VVIP)
    @SerializedName("mbClass")
    val mbClassCd: String? = null,

    // 멤버십 회원이름
    @SerializedName("mbNm")
    val mbNm: String? = null,

    @SerializedName("encMbNo")
    val encMbNo: String? = null
)
