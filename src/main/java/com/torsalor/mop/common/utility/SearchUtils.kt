/*
 * Matches Korean search text where a bare initial consonant in the query stands for any syllable
 * that starts with that consonant. containsChosung slides the query across the value one position
 * at a time. At each character it compares the initial consonant derived from a precomposed
 * syllable, or otherwise requires an exact match.
 */
package com.torsalor.mop.common.utility

/**
 * 검색 관련 유틸리티
 */
object SearchUtils {
    private const val HANGUL_START = '가'
    private const val HANGUL_END = '힣'
    private val CONSONANTS = charArrayOf(
        'ㄱ',
        'ㄲ',
        'ㄴ',
        'ㄷ',
        'ㄸ',
        'ㄹ',
        'ㅁ',
        'ㅂ',
        'ㅃ',
        'ㅅ',
        'ㅆ',
        'ㅇ',
        'ㅈ',
        'ㅉ',
        'ㅊ',
        'ㅋ',
        'ㅌ',
        'ㅍ',
        'ㅎ'
    )
    /**
     * Each initial consonant spans 21 vowels times 28 finals, which is 588 consecutive precomposed
     * syllables in Unicode.
     */
    private const val JUNG_JONG_COUNT = 588

    // 한글 음절에서 초성 추출
    private fun getInitialConsonant(c: Char): Char {
        // Example: for '한' the offset from '가' is 10588, and 10588 / 588 = 18, which gives the
        // last entry 'ㅎ'. The result is only valid for characters inside the syllable range.
        val base = c.code - HANGUL_START.code
        val initialIndex = base / JUNG_JONG_COUNT
        return CONSONANTS[initialIndex]
    }

    private fun isHangulSyllable(c: Char): Boolean = c in HANGUL_START..HANGUL_END

    private fun isHangulConsonant(c: Char): Boolean = c in CONSONANTS

    /**
     * 초성 검색을 지원하는 포함 여부 검사
     */
    fun containsChosung(value: String, search: String): Boolean {
        // An empty query returns true, and a query longer than the value returns false. Latin
        // letters are compared case-sensitively.
        val maxStart = value.length - search.length
        val searchLength = search.length

        if (maxStart < 0) return false

        for (startIdx in 0..maxStart) {
            var found = true
            for (i in 0 until searchLength) {
                val searchChar = search[i]
                val valueChar = value[startIdx + i]

                val isMatch = if (isHangulConsonant(searchChar) && isHangulSyllable(valueChar)) {
                    // 검색어가 초성이고 대상이 한글일 때, 초성끼리 비교
                    getInitialConsonant(valueChar) == searchChar
                } else {
                    // 기존 방식대로 정확히 일치하는지 비교
                    valueChar == searchChar
                }

                if (!isMatch) {
                    found = false
                    break
                }
            }
            if (found) return true
        }

        return false
    }
}
