// Host stand-in: makes the Firebase Analytics instance the app logs to (the in-memory stand-in).
package firebase

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsFactory {
    @JvmStatic fun create(): FirebaseAnalytics = FirebaseAnalytics()
}
