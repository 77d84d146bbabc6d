/*
 * Names the animation styles by string code; fromCode upper-cases its input first, so "blur" gives
 * BLUR.
 */
package app.types

enum class AnimationType(val value: String) {
    NONE("NONE"),
    BLUR("BLUR"),
    OPACITY("OPACITY"),
    CLEAR("CLEAR"),
    FEED("FEED");

    companion object {
        fun fromCode(code: String): AnimationType {
            // Only BLUR, OPACITY, CLEAR and FEED are matched; "none" and any unknown code reach
            // NONE through the fallback.
            return when (code.uppercase()) {
                BLUR.value -> BLUR
                OPACITY.value -> OPACITY
                CLEAR.value -> CLEAR
                FEED.value -> FEED
                else -> NONE
            }
        }
    }
}
