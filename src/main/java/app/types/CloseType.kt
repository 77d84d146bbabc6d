/*
 * Close actions keyed by string; fromString upper-cases the input and matches MAIN, NONE or
 * REFRESH.
 */
package app.types

public enum class CloseType(public var value: String) {

    /** 닫기 */
    CLOSE("CLOSE"),
    /** 메인 */
    MAIN("MAIN"),
    /** 없음 */
    NONE("NONE"),
    REFRESH("REFRESH");

    companion object {
        public fun fromString(value: String?): CloseType {
            return when (value?.uppercase()) {
                "MAIN" -> MAIN
                "NONE" -> NONE
                "REFRESH" -> REFRESH
                // A null input, like any unmatched text including "close", yields CLOSE.
                null -> CLOSE
                else -> CLOSE
            }
        }
    }
}
