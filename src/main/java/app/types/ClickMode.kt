/*
 * Two click modes; fromCode maps "click" in any case to CLICK and every other code to NONE.
 */
package app.types

enum class ClickMode(val value: String) {
    NONE("NONE"),
    CLICK("CLICK");

    companion object {
        fun fromCode(code: String): ClickMode {
            return when (code.uppercase()) {
                CLICK.value -> CLICK
                else -> NONE
            }
        }
    }
}
