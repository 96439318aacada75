package app.mpc.passwordconfirm

/** The repeated password against the first: not submitted (or edited since), matching, or not. */
enum class PasswordMatchStatus {
    EMPTY,
    PASSWORD_MATCH,
    PASSWORD_INCORRECT,
}
