package app.consent.ui

/**
 * What the consent area shows under its button: nothing, the forgot-password link (CLICKABLE, which
 * the password screens call FORGOT_PASSWORD), the connection error, or nothing on the confirmation
 * of a new password (CANT_MODIFY_PASSWORD: its subtitle already says so).
 */
enum class FooterType {
    NONE,
    CLICKABLE,
    ERROR,
    CANT_MODIFY_PASSWORD;

    companion object {
        val FORGOT_PASSWORD = CLICKABLE
    }
}
