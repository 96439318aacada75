package app.account3

/** The refresh as the scheduled and onboarding actions call it. */
suspend fun internalRefreshAccount(repository: AccountRepository) = repository.internalRefreshAccount()

/** A secondary e-mail address and whether its owner confirmed it. */
data class SecondaryEmail(val address: String, private val confirmed: Boolean) {
    fun isConfirmed(): Boolean = confirmed
}
