package walletconnect

/**
 * Where WalletActivity's action stands across its pause/resume cycle: WAITING until the action
 * has run once (the request is sent to the wallet), RESUMING once the activity comes back and the
 * wallet's answer is read. INITIALIZING is the state a new activity starts in, the same as WAITING.
 */
enum class ActionState {
    WAITING,
    RESUMING;

    companion object {
        val INITIALIZING = WAITING
    }
}
