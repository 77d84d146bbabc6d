package com.torsalor.mop.data.model

/**
 * Every field is nullable, so a response missing any key still builds an instance.
 */
data class NotificationCategoryData(

    // 설명
    val cdDesc: String?,
    // 코드 아이디
    val cdId: String?,
    // 코드 레벨
    val cdLvl: Int?,
    // 코드명
    val cdNm: String?,
    // 코드 원래 순위
    val cdPrirRank: Int?,
    // 그룹 코드
    val grpCd: String?,
    // 그룹 코드 로우 상태 코드
    val grpRowStatCd: String?,
    // 한글 명
    val korPrnNm: String?,
    // 로우 상태 코드
    val rowStatCd: String?,
    // 사용 종료 일자
    val useEndDe: String?,
    // 사용 시작 일자
    val useStartDe: String?
)
