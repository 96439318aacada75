/*
 * Lazily creates, without locking, a single Handler bound to the main looper.
 */
package painter

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {
    private val mainHandler = lazy(mode = LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    val mainHandler2: Handler get() = mainHandler.value
}
