// Host stand-in: the Play Install Referrer client (shrunk name k3.a_2). No Play Store runs here: it gives the referrer string it is handed
// (system property "installreferrer.referrer" or a.referrer), answering on the main thread as the real client does; with none, SERVICE_UNAVAILABLE.
package k3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class a_2(@Suppress("UNUSED_PARAMETER") context: Context) : InstallReferrerClient() {
    private var state = DISCONNECTED

    override fun startConnection(listener: InstallReferrerStateListener) {
        val handler = Handler(Looper.getMainLooper())
        if (state == CONNECTED) {
            handler.post { listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK) }
            return
        }
        val given = currentReferrer()
        state = if (given != null) CONNECTED else CLOSED
        val code = if (given != null) InstallReferrerResponse.OK else InstallReferrerResponse.SERVICE_UNAVAILABLE
        handler.post { listener.onInstallReferrerSetupFinished(code) }
    }

    override fun endConnection() { state = CLOSED }

    override fun isReady(): Boolean = state == CONNECTED

    override val installReferrer: ReferrerDetails
        get() {
            check(isReady()) { "Service not connected. Please start a connection before using the service." }
            return ReferrerDetails(requireNotNull(currentReferrer()))
        }

    companion object {
        const val PROPERTY = "installreferrer.referrer"
        private const val DISCONNECTED = 0
        private const val CONNECTED = 2
        private const val CLOSED = 3

        /** The referrer query string the stand-in gives, e.g. "afid=7&utm_source=x"; tests set it. */
        @JvmStatic @Volatile var referrer: String? = null

        private fun currentReferrer(): String? = referrer ?: System.getProperty(PROPERTY)
    }
}
