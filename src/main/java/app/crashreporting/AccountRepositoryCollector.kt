package app.crashreporting

import app.account3.AccountRepository

class AccountRepositoryCollector(
    private val accountRepository: AccountRepository,
    private val crashTree: CrashReportingTree,
) {
    /**
     * Suspends for as long as the account flow is collected. Null accounts are skipped, so the
     * last stored user id stays in place.
     */
    suspend operator fun invoke() {
        accountRepository.accountFlow.collect { account ->
            if (account != null) {
                // Stores the account's user id in the Crashlytics user metadata; nothing is written when it is unchanged
                val userMetadata = crashTree.crashlytics.a.g.d
                val userId = B8.d_2.b(1024, account.userId)
                // The comparison and the write share one lock, so no other writer can change the
                // reference between them.
                synchronized(userMetadata.g) {
                    if (userId == userMetadata.g.reference) return@collect
                    userMetadata.g.set(userId, true)
                }
                // Runs outside the lock, and only after the id has changed.
                userMetadata.b.a(B8.m_2(userMetadata))
            }
        }
    }
}
