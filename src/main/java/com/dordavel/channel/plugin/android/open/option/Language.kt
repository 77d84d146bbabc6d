package com.dordavel.channel.plugin.android.open.option

/**
 * Languages the messenger can be shown in; toString gives the code the server uses.
 */
enum class Language(val code: String) {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja");

    override fun toString(): String = code

    companion object {
        /**
         * Matches the language part of a code or locale tag ("ko", "ko-KR"); null when unknown.
         */
        @JvmStatic
        fun fromString(code: String?): Language? {
            // "ko_KR" gives "ko" and "EN-us" gives "en"; an empty code matches nothing and yields
            // null.
            val language = code?.substringBefore('-')?.substringBefore('_')?.lowercase() ?: return null
            return values().firstOrNull { it.code == language }
        }
    }
}
