package wallet.onboarding

import analytics.Analytics
import kotlin.jvm.internal.j_2
import steps.WalletStep

/**
 * Function reference bound to an [AccountRepository]: runs its action, then passes
 * "what_is_wallet" to [Analytics].
 */
class WalletSetupAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : j_2(arity, receiver, owner, name, signature, flags),
    () -> Unit {
    override fun invoke() {
        // Throws ClassCastException when the bound receiver is not an AccountRepository.
        val repository = this.receiver as AccountRepository
        repository.onAction()

        val step = WalletStep.CHOOSE_NETWORK

        // The event is logged only after onAction returns, and is skipped if onAction throws.
        Analytics.logEvent(repository.analytics, "what_is_wallet")
    }
}
