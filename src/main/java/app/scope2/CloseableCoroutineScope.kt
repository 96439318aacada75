/*
 * Coroutine scope that is also AutoCloseable, so it can be closed like any other resource.
 */
package app.scope2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
  AutoCloseable, CoroutineScope {
  override fun close() {
    // Cancels the Job in the context, which stops every child coroutine.
    coroutineContext.cancel()
  }
}
