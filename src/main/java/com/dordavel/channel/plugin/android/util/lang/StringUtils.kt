package com.dordavel.channel.plugin.android.util.lang

object StringUtils {
    /**
     * The text without the given trailing characters (whitespace when null).
     */
    @JvmStatic
    fun stripEnd(text: CharSequence?, stripChars: String?): String {
        text ?: return ""
        // Each char in stripChars is stripped, not the string as a suffix: "ab" turns "xba" into
        // "x".
        return if (stripChars == null) text.toString().trimEnd() else text.toString().trimEnd { it in stripChars }
    }
}
