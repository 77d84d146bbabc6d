package constant

/**
 * Simple-login type codes sent as simpleLoginTyCd; same codes as app.types.LoginProvider.
 */
enum class LoginType(val code: String) {
    /**
     * The code string is what the server receives; renaming the constant doesn't change it.
     */
    FACEBOOK("FACEBOOK");
}
