/*
 * App-wide scope that runs coroutines on the IO dispatcher.
 */
package app.work

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object BackgroundScopes {
  /**
   * The SupervisorJob stops one failing child from cancelling its siblings.
   */
  val supervisorJob = SupervisorJob()
  val scope: CoroutineScope = CoroutineScope(supervisorJob + Dispatchers.IO)
}
