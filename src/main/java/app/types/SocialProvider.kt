/*
 * Social providers, each carrying its name as an upper-case code.
 */
package app.types

enum class SocialProvider(var value: String) {
    FACEBOOK("FACEBOOK"),
    KAKAO("KAKAO"),
    BAND("BAND"),
    TWITTER("TWITTER");
}
