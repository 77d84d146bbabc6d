package io.channel.plugin.android.enumerate

/**
 * fromValue compares value exactly, case included.
 */
enum class AwayOption(val value: String) {
    ACTIVE("active"),
    DISABLED("disabled");

    companion object {
        /**
         * An unknown or missing value reads as DISABLED.
         */
        @JvmStatic
        fun fromValue(value: String?): AwayOption = values().firstOrNull { it.value == value } ?: DISABLED
    }
}
