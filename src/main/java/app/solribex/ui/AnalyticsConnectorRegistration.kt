/*
 * Implements two unrelated callbacks over one target object, and each method casts that target to
 * the type it needs, so an instance works only for the callback that matches its target. a
 * registers a listener with the analytics connector and, on success, gives a new session and
 * data-collection object to both the listener callback and the target. b hands a wallet activity
 * result to the activation fragment.
 */
package app.solribex.ui

import androidx.activity.result.ActivityResult
import android.util.Log
import com.zalnelia.zalnelia_android.solribex.activate.SolriBexActivateFragment
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import java.util.concurrent.TimeUnit

// Shared callback: registers the Crashlytics analytics listener, or forwards a wallet result to the fragment
public class AnalyticsConnectorRegistration(private val target: Any) : e.b_2<ActivityResult>, S8.a_2.a_3<k8.a_2> {

    override fun a(provider: S8.b_2<k8.a_2>) {
        val crashlyticsProxy = target as w8.b_2
        val logger = x8.e_2.a
        logger.b("AnalyticsConnector now available.")
        val connector = provider.get()
        val wrapper = Gg.a_2(connector)
        val connectorCallback = w8.c_2()
        // Registration is tried under the "clx" origin first and then under "crash"; the warning
        // is logged only when the fallback succeeds.
        var handle: k8.b_2? = connector.a("clx", connectorCallback)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = connector.a("crash", connectorCallback)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.")
            val listenerSession = E0.b_2(0)
            val dataCollection = y8.c_2(wrapper, TimeUnit.MILLISECONDS)
            // Holding the target's lock while replaying and assigning keeps other code that locks
            // the same object from working with its queue or fields part-way through the handover.
            synchronized(crashlyticsProxy) {
                // Replay the events that were queued before the connector became available
                for (event in crashlyticsProxy.c as ArrayList<z8.a_2>) {
                    listenerSession.h(event)
                }
                connectorCallback.b = listenerSession
                connectorCallback.a = dataCollection
                crashlyticsProxy.b = listenerSession
                crashlyticsProxy.a = dataCollection
            }
        } else {
            // Reached when both origins returned null.
            logger.d("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun b(result: ActivityResult) {
        // Throws ClassCastException if the target is not the fragment.
        val fragmentAdapter = target as SolriBexActivateFragment
        WalletActivity.RESULT_PARSER.invoke(result, com.zalnelia.zalnelia_android.solribex.activate.WalletResultHandler(fragmentAdapter))
    }
}
