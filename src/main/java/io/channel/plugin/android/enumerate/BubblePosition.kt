/*
 * Two placements, TOP and BOTTOM, with no data or behavior attached.
 */
package io.channel.plugin.android.enumerate

enum class BubblePosition {
    TOP,
    BOTTOM,
}
