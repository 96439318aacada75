// Host stand-in: Crashlytics' task persisting the user id (shrunk name B8.m_2).
package B8

class m_2(private val metadata: UserMetadata) : Runnable {
    override fun run() {
        val marked = BooleanArray(1)
        val id = metadata.g.get(marked)
        if (marked[0]) {
            metadata.persistedUserId = id
            metadata.g.set(id, false)
        }
    }
}
