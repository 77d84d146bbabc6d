/*
 * fromCode upper-cases the code and matches TEXT, PICKER or NONE; "logo" and any unknown code fall
 * back to LOGO, not NONE.
 */
package app.types

enum class ContentType2(val value: String) {
    TEXT("TEXT"),
    LOGO("LOGO"),
    PICKER("PICKER"),
    NONE("NONE");

    companion object {
        fun fromCode(code: String): ContentType2 {
            return when (code.uppercase()) {
                TEXT.value -> TEXT
                PICKER.value -> PICKER
                NONE.value -> NONE
                else -> LOGO
            }
        }
    }
}
