/*
 * Screen layouts keyed by string; fromCode upper-cases the code and matches MAIN, BUTTON, NONE or
 * HORIZONTAL_SELECT_TEXT.
 */
package app.types

enum class ScreenType(val value: String) {
    /**
     * DEF's code is "DEFAULT", which fromCode never matches directly; it reaches DEF only through
     * the fallback.
     */
    DEF("DEFAULT"), // 기본값
    MAIN("MAIN"),
    BUTTON("BUTTON"),
    NONE("NONE"),
    HORIZONTAL_SELECT_TEXT("HORIZONTAL_SELECT_TEXT");

    companion object {
        fun fromCode(code: String): ScreenType {
            return when (code.uppercase()) {
                MAIN.value -> MAIN
                BUTTON.value -> BUTTON
                NONE.value -> NONE
                HORIZONTAL_SELECT_TEXT.value -> HORIZONTAL_SELECT_TEXT
                else -> DEF
            }
        }
    }
}
