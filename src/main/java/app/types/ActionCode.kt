package app.types

/**
 * Single-letter action codes; value is var, so it can be reassigned at runtime.
 */
public enum class ActionCode(public var value: String) {
    // 활성화
    ACTIVE("A"),
    // 업데이트
    UPDATE("U"),
    // 삭제
    DELETE("D"),
    // 예약
    BOOKING("B"),
    SESSION("S");
}
