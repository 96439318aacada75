/*
 * Provides one process-wide FirebaseAnalytics instance, kept in AnalyticsInstanceHolder and
 * created on first request from the default app's application context.
 */
package analytics

import analyticsstore.AnalyticsInstanceHolder
import appcore.AppHandle
import com.google.firebase.analytics.FirebaseAnalytics
import di.BindingProvider

object FirebaseAnalyticsHolder : BindingProvider {
    // Lazily creates the shared analytics instance with double-checked locking.
    @JvmStatic
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        if (AnalyticsInstanceHolder.instance == null) {
            synchronized(AnalyticsInstanceHolder.lock) {
                // Rechecks under the lock so a thread that waited here does not replace an
                // instance another thread has just created.
                if (AnalyticsInstanceHolder.instance == null) {
                    val app = AppHandle.getDefault()
                    app.checkAvailable()
                    AnalyticsInstanceHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        return AnalyticsInstanceHolder.instance!!
    }
}
