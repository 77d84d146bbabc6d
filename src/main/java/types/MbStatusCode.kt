package types

/**
 * Member status codes carried in mbStatCd; compared ignoring case.
 */
enum class MbStatusCode(val value: String) {
    // 정상회원
    NORMAL("NORMAL"),
    // 탈퇴회원
    QUIT("QUIT"),
    // 휴면회원
    DORMANCY("DORMANCY");
}
