// Stand-in: the Analytics KTX file fields behind Firebase.analytics (the shared instance and its lock).
package analyticsstore

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsInstanceHolder {
    @JvmField @Volatile var instance: FirebaseAnalytics? = null
    @JvmField val lock: Any = Any()
}
