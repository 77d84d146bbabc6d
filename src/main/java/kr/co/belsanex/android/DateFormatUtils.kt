package kr.co.belsanex.android

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * 날짜 포맷 변환 유틸리티입니다.
 *
 * 사용 예:
 * - "20260220".formatDotDate()     → "2026.02.20"
 * - "20260220".formatKoreanDate()  → "2026년 02월 20일"
 */

/** "yyyy.MM.dd" 형식으로 변환 */
@Throws(ParseException::class)
fun String.formatDotDate(): String {
    // Lenient parsing accepts out-of-range fields such as month 13 and rolls them into the next
    // year; text with no parsable date throws ParseException.
    return SimpleDateFormat("yyyyMMdd").parse(this)
        .let { SimpleDateFormat("yyyy.MM.dd").format(it) }
}

/** "yyyy년 MM월 dd일" 형식으로 변환 */
fun String.formatKoreanDate(): String {
    // Throws ParseException on unparsable input, like formatDotDate.
    return SimpleDateFormat("yyyyMMdd").parse(this)
        .let { SimpleDateFormat("yyyy년 MM월 dd일").format(it) }
}
