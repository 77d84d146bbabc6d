package io.channel.plugin.android.open.model

/**
 * Colour scheme of the SDK's screens; SYSTEM follows the device's night mode.
 */
enum class Appearance {
    LIGHT,
    DARK,
    /**
     * LIGHT and DARK ignore the device setting; only SYSTEM reads it.
     */
    SYSTEM,
}
