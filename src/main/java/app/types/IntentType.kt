package app.types

/**
 * Kinds of outside intent the app opens; value is the MIME type the intent carries.
 */
enum class IntentType(var value: String) {
    /**
     * The wildcard subtype matches any video format a receiving app can handle.
     */
    VIDEO("video/*");
}
