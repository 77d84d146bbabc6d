/*
 * Two options, each carrying its name as the string code.
 */
package app.types

public enum class IeOption (public var value: String) {
    IEHO("IEHO"),
    IENO("IENO");
}
