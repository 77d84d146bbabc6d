/*
 * Helpers that turn strings into absolute URLs, dotted dates, plain text and colors, classify and
 * rewrite deep-link URLs, and mask personal data. Most of them catch failures and fall back to the
 * input or a default value instead of throwing.
 */
package com.torsalor.mop.common.extension

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.core.text.HtmlCompat
import app.config.ImageUrlConfig
import app.types.MaskingType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * A string starting with http, in any case, is returned as is. Of these three helpers, only
 * toFullUrl adds a missing leading slash; toImageUrl and toApiUrl join the base and the string
 * directly.
 */
fun String.toImageUrl() = if (startsWith("http", ignoreCase = true)) this else "${ImageUrlConfig.imageBaseUrl}$this"
fun String.toFullUrl() = if (startsWith("http", ignoreCase = true)) this else "${ImageUrlConfig.baseUrl}${if (startsWith("/")) this else "/$this"}"
fun String.toApiUrl() = if (startsWith("http", ignoreCase = true)) this else "${ImageUrlConfig.baseUrl}$this"

/**
 * Parses yyyyMMdd and writes yyyy.MM.dd, and unparseable input comes back unchanged.
 * formatMonthDay below works the same way but keeps only MM.dd.
 */
fun String.formatFullDate(): String {
    return try {
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(this)
            ?.let { SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(it) }
            ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.formatMonthDay(): String {
    return try {
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(this)
            ?.let { SimpleDateFormat("MM.dd", Locale.getDefault()).format(it) }
            ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.stripHtml(): String {
    return runCatching {
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }.getOrDefault(this)
}

/**
 * Hex is accepted with or without a leading #, and anything parseColor rejects becomes black.
 */
fun String.toColorLong(): Color {
    return runCatching {
        val color = if (startsWith("#")) this else "#$this"
        Color(android.graphics.Color.parseColor(color))
    }.getOrDefault(Color.Black)
}

@ColorInt
fun String.toColorInt(): Int {
    return runCatching {
        if (startsWith("#")) android.graphics.Color.parseColor(this) else android.graphics.Color.parseColor("#$this")
    }.getOrDefault(android.graphics.Color.BLACK)
}

fun String.matchesRegex(regex: String) = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(this).matches()

/**
 * Matches anywhere in the string: an optional scheme and host, then /store?, then a later prdtClCd
 * of CPC plus two digits.
 */
fun String.isStoreUrl() = Regex("(https?://[a-zA-Z0-9.-]+)?/store\\?.*?prdtClCd=CPC\\d{2}").containsMatchIn(this)
fun String.isEventUrl() = Regex("(https?://[a-zA-Z0-9.-]+)?/event\\?.*?tabDivCd=CED\\d{2}").containsMatchIn(this)
fun String.isOrderRelatedUrl(): Boolean {
    // The bare root counts as order related. Otherwise one trailing slash is dropped and the URI
    // path is compared, ignoring case, with the fixed order paths and with every root and sub URL
    // in homeUrlList. A failure gives false.
    if (this == "/") return true
    return runCatching {
        (listOf("/mobile-order/guide", "/order") +
                ImageUrlConfig.homeUrlList.flatMap { listOf(it.rootUrl) + it.subUrl }).any {
            it.equals(Uri.parse(this.removeSuffix("/")).path, ignoreCase = true)
        }
    }.getOrDefault(false)
}

// 카카오링크는 path 파라미터를 경로로, 나머지 파라미터를 쿼리로 다시 조합
fun String.normalizeDeepLink(): String {
    var deepLink = this@normalizeDeepLink
        .replace("/re/WebApp", "")
        .replace("/re/AppOnly", "")
        .replace("/re/install", "")
        .stripHtml()
    if (deepLink.contains("://kakaolink",true)) {
        val queryList = runCatching {
            Uri.parse(deepLink)
        }.getOrNull()?.query?.split("&") ?: emptyList()
        val sb = StringBuilder()
        queryList.forEach { query ->
            when {
                // The path parameter goes first, followed by ?, and each other parameter is
                // appended with &. For example, a=1&path=/x&b=2 builds /x?a=1&b=2& and then loses
                // the last &.
                query.startsWith("path", true) -> sb.insert(0, "${query.replace("path=", "")}?")
                else -> sb.append("$query&")
            }
        }
        deepLink = sb.toString().removeSuffix("&")
    } else if (deepLink.startsWith("megaboxapp://",true)) {
        // For this custom scheme, everything up to and including :// is dropped.
        deepLink = deepLink.substringAfter("://")
    }
    return deepLink
}

// 유형별로 일부 글자를 *로 가림
fun String.maskPersonalInfo(maskingType: MaskingType) = runCatching {
    when(maskingType) {
        MaskingType.NAME -> when {
            length <= 1 -> this
            // Names of two or three characters hide only the second character, and longer names
            // hide all but the first and last. ID hides indexes 2 and 3. A phone number hides
            // everything between its first three and last four characters.
            length in 2..3 -> mapIndexed { index, c -> if (index in 1 until 2) "*" else c }.joinToString("")
            else -> mapIndexed { index, c -> if (index in 1 until length - 1) "*" else c }.joinToString("")
        }
        MaskingType.ID -> mapIndexed { index, c -> if (index in 2 until 4) "*" else c }.joinToString("")
        MaskingType.PHONE_NUMBER -> mapIndexed { index, c -> if (index in 3 until length - 4) "*" else c }.joinToString("")
    }
}.getOrDefault(this)
