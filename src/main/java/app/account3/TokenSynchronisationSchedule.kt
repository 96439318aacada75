/*
 * Waits fifteen seconds, then refreshes the account from the repository.
 */
package app.account3

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class TokenSynchronisationSchedule (private val repository: AccountRepository){
    suspend fun run(){
        delay(15.seconds)
        internalRefreshAccount(repository)
    }
}
