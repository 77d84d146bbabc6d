/*
 * Item kinds whose string codes differ from their names, such as SINGLE_ITEM with "IDSI".
 */
package app.types

public enum class ItemType (public var value: String) {

    MAIN_ITEM("HSSI"),
    SINGLE_ITEM("IDSI"),
    COMBO_ITEM("IDSE"),
    NONE_ITEM("NONE");
}
