/*
 * Corner styles, each carrying its name as the string code.
 */
package app.types

public enum class CornerStyle (public var value: String) {

    /** 없음 */
    NONE("NONE"),

    /** 둥근 */
    ROUND("ROUND"),
}
