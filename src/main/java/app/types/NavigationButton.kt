/*
 * Navigation buttons keyed by string; fromCode upper-cases the code and matches CLOSE, MENU or
 * SUB.
 */
package app.types

enum class NavigationButton(val value: String) {
    BACK("BACK"),       // Back
    CLOSE("CLOSE"),     // Close
    MENU("MENU"),        // Menu
    SUB("SUB");         // Sub

    companion object {
        /**
         * Any other code, "back" included, returns BACK, so this lookup never fails.
         */
        fun fromCode(code: String): NavigationButton {
            return when (code.uppercase()) {
                CLOSE.value -> CLOSE
                MENU.value -> MENU
                SUB.value -> SUB
                else -> BACK
            }
        }
    }
}
