package com.dordavel.channel.plugin.android.enumerate

/**
 * When the AI answer warning is shown.
 */
enum class AlfWarningType {
    /**
     * These names are mixed case, unlike the other enums; valueOf() is case-sensitive.
     */
    Auto,
    Always,
    Never,
}
