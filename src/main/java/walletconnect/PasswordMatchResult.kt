package walletconnect

/** Whether the password typed in the password dialog opened the wallet: not tried yet, matched, or refused. */
enum class PasswordMatchResult { NONE, MATCH, NO_MATCH }
