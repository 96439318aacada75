// Host stand-in: Crashlytics' user metadata (the user id the reports carry), kept in memory.
package B8

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(
    /** The worker that persists changes */
    @JvmField val b: A8.Worker,
) {
    /** The user id, marked when it changed and is not yet persisted */
    @JvmField val g: AtomicMarkableReference<String?> = AtomicMarkableReference(null, false)

    /** The id last persisted */
    @Volatile var persistedUserId: String? = null
}
