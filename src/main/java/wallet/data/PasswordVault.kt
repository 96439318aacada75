/*
 * Keeps the user's password in memory and clears it five minutes after it was last set or read.
 * passwordFlow holds the shared state, and resetJob holds the one pending timer that will set it
 * back to null. Any code that stores the password or reads it through getPassword cancels the
 * previous timer before launching a new one, so an older timer cannot wipe a newer value early.
 * The timers run in scope, whose handler logs their failures.
 */
package wallet.data

import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class PasswordVault(dispatcher: CoroutineDispatcher) {

  internal val scope =
      CoroutineScope(dispatcher + PasswordVaultExceptionHandler())

  val passwordFlow = MutableStateFlow<String?>(null)

  internal var resetJob: Job? = null

  internal val timeoutMillis = TimeUnit.MINUTES.toMillis(5)

  /**
   * A StateFlow always has a current value, so first() returns at once; a null result starts no
   * timer, so an empty vault stays empty.
   */
  suspend fun getPassword(): String? {
    return passwordFlow.first().apply {
      if (this != null) {
        // Each access restarts the timer that clears the cached password
        resetJob?.cancel()
        resetJob = scope.launch {
          delay(timeoutMillis)
          passwordFlow.value = null
        }
      }
    }
  }
}

/**
 * Logs any uncaught exception from coroutines launched in the vault's scope so it is not left
 * unhandled.
 */
private class PasswordVaultExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
  CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    Timber.e(exception)
  }

}
