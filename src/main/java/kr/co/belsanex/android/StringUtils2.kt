/*
 * String helpers that insert separators by position or interval, and reformat yyyyMMdd dates with
 * a chosen divider.
 */
package kr.co.belsanex.android

import java.text.SimpleDateFormat

/** value를 index 위치에 삽입 */
fun String.insertAt(value: String, index: Int): String =
    substring(0, index) + value + substring(index)

/** 매 count자리마다 value를 삽입 */
fun String.insertEvery(value: String, count: Int): String {
    // For example, "123456789" with "-" every 4 gives "1234-5678-9"; a string of exactly count
    // characters gets no separator.
    var result = ""
    var remaining = this
    while (remaining.length > count) {
        result += remaining.substring(0, count) + value
        remaining = remaining.substring(count)
    }
    if (remaining.length <= count) result += remaining
    return result
}

/** "yyyyMMdd" 문자열을 구분자로 나눠 포맷팅 (예: "2026.02.20") */
fun String.formatDateWithDivider(divider: String): String {
    // Strings shorter than eight characters are returned unchanged instead of being parsed.
    if (this.length < 8) return this
    return SimpleDateFormat("yyyyMMdd").parse(this)
        .let { SimpleDateFormat("yyyy${divider}MM${divider}dd").format(it) }
}
