// Stand-in: Web3Modal's analytics helper (merged, shrunk): logs the modal's UI events; the stand-in sends them nowhere.
package analytics

import timber.log.Timber

object Analytics {
    fun logEvent(analytics: Any?, name: String) {
        Timber.v("[modal analytics] $name")
    }
}
