/*
 * Permissions the app can request, each keyed by a lower-camel string code.
 */
package app.types

/**
 * 앱에서 요청 가능한 권한들을 추상화한 타입
 */
public enum class PermissionType(public val value: String) {

    LOCATION("location"),
    CAMERA("camera"),
    SCANNER("scanner"),
    PHOTO_LIB("photoLibrary"),
    IMAGE_DOWN("imageDownload"),
    CONTACTS("contacts"),
    POST_NOTIFICATIONS("notifications");

    companion object {
        fun fromCode(code: String): PermissionType {
            // Matching is exact and case-sensitive, so "Camera" fails; first throws
            // NoSuchElementException when no code matches.
            return entries.first { it.value == code }
        }


    }
}
