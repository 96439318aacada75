// Host stand-in: the DI module's provider of the Firebase Analytics instance the app logs to; it hands on to
// the first commit's Firebase.analytics holder (analytics.FirebaseAnalyticsHolder), whose instance is the in-memory stand-in.
package firebase

import analytics.FirebaseAnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsFactory {
    @JvmStatic fun create(): FirebaseAnalytics = FirebaseAnalyticsHolder.getFirebaseAnalytics()
}
