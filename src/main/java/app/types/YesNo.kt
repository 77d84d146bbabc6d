/*
 * Yes and no, carried as the one-letter codes "Y" and "N".
 */
package app.types

public enum class YesNo(public var value: String) {
    YES("Y"),
    NO("N");
}
