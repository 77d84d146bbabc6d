/*
 * Menu entries with string codes; HOME uses "MOVIE" and MYMEGA "MY".
 */
package app.types

enum class MenuType(var value: String) {

    OPENER("OPENER"),
    HOME("MOVIE"),
    STORE("STORE"),
    BOOKING("BOOKING"),
    ORDER("ORDER"),
    MYMEGA("MY"),
    SIDE("SIDE")

}
