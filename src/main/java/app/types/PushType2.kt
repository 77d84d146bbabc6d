/*
 * Three push kinds, each carrying its name as the string code.
 */
package app.types

enum class PushType2 (var value: String) {

    PUSH("PUSH"),
    PLAY("PLAY"),
    LOCATION("LOCATION");

}
