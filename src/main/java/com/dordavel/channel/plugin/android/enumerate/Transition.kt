package com.dordavel.channel.plugin.android.enumerate

/**
 * How a new SDK screen comes in.
 */
enum class Transition {
    /**
     * NONE brings the screen in with no slide animation.
     */
    NONE,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_BOTTOM,
}
