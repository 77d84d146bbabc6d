/*
 * fromCode upper-cases the code, matches POPUP or BOTTOM_SLIDE, and gives SLIDE for anything else,
 * "slide" included.
 */
package app.types

enum class SlideMode(val value: String) {
    SLIDE("SLIDE"),
    POPUP("POPUP"),
    BOTTOM_SLIDE("BOTTOM_SLIDE");

    companion object {
        fun fromCode(code: String): SlideMode {
            return when (code.uppercase()) {
                POPUP.value -> POPUP
                BOTTOM_SLIDE.value -> BOTTOM_SLIDE
                else -> SLIDE
            }
        }
    }
}
