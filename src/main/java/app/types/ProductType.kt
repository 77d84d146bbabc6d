/*
 * Product kinds, each carrying its name as the string code.
 */
package app.types

public enum class ProductType(public var value: String) {
    TICKET("TICKET"),
    // 콤보
    COMBO("COMBO"),
    SHARE("SHARE"),
    // 논멤버쉽(비회원)
    NONMB("NONMB");
}
