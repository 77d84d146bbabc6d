/*
 * Login providers, each carrying its name as an upper-case code.
 */
package app.types

public enum class LoginProvider(public var value: String) {
        FACEBOOK("FACEBOOK"),
        NAVER("NAVER"),
        KAKAO("KAKAO"),
        APPLE("APPLE");
    }
