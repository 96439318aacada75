// Stand-in: Web3Modal's router (merged under wallet.onboarding): the help action WalletSetupAction is bound to, and the modal's analytics.
package wallet.onboarding

class AccountRepository(val analytics: Any? = null) {
    /** Opens the modal's "what is a wallet" help; the stand-in modal has no screens. */
    fun onAction() = Unit
}
