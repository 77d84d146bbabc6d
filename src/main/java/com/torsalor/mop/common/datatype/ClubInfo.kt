package com.torsalor.mop.common.datatype

/**
 * 클럽 멤버십 서비스 구분 (svcTyCd). Gson 이 서버 코드 문자열을 상수 이름으로 읽으며, 모르는 코드는 null 이 된다.
 */
enum class ClubInfo {
    /** 클럽 멤버십 (ImageUrlConfig.megaClubMembershipPath) */
    MEGA_CLUB,
}
