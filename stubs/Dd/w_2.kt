// Stand-in: kotlin-reflect's member deserializer (shrunk Dd.w_2): a.a.a is its context's components' storage manager, whose h(compute) runs compute under the manager's lock (LockBasedStorageManager.compute).
package Dd

class w_2(@JvmField val a: Context) {
    class Context(@JvmField val a: Components)
    class Components(@JvmField val a: StorageManager)
    class StorageManager {
        private val lock = Any()
        fun h(compute: () -> Any?): Any? = synchronized(lock) { compute() }
    }
}
