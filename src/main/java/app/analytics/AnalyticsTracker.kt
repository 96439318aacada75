/*
 * Sends AnalyticsEvent values to Firebase Analytics, copying each parameter into a Bundle as a
 * string, and writes one debug line per event, e.g. TRACKED: [login] for an event without
 * parameters, or the same text followed by " - params: {…}" otherwise. onAccountChanged sets the
 * user id that Firebase attaches to later events.
 */
package app.analytics

import android.os.Bundle
import app.account.AccountEntity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import logging.Logger2

class AnalyticsTracker(
    private val analytics: FirebaseAnalytics,
    dispatcher: CoroutineDispatcher,
) {

    val scope = CoroutineScope(dispatcher)

    fun track(event: AnalyticsEvent) {
        analytics.logEvent(event.name, Bundle().apply { event.params.forEach { (key, value) -> putString(key, value) } })
        Logger2.instance.d("TRACKED: [${event.name}]${event.params.ifEmpty { null }?.let { " - params: $it" }.orEmpty()}")
    }

    /** Events from now on carry the signed-in user's id (none when signed out). */
    fun onAccountChanged(account: AccountEntity?) {
        analytics.setUserId(account?.userId)
    }
}
