package pool

/**
 * Fixed-capacity LIFO pool: the most recently released instance is acquired first. maxSize must be
 * positive.
 */
class ObjectPool<T:Any>(maxSize: Int) {
    private val pool: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxSize)
    }

    /**
     * Borrows an instance from this pool or null if the pool is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to a borrowed instance.
            pool[lastPooledIndex] = null
            size--
            instance
        } else
            null

    }

    /**
     * Releases the given [instance] into this pool, enabling the reuse of the instance.
     *
     * @return true if this instance has been successfully put into this pool, or false otherwise
     * @throws IllegalStateException if this instance is already present in this pool
     */
    fun release( instance: T): Boolean {
        // Make sure the same instance isn't released twice.
        val pool = pool
        for (i in 0 until size) {
            // Compares by identity, so distinct but equal instances can both be pooled.
            check(pool[i] !== instance) { "Already in the pool!" }
        }

        // Release the instance.
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        // A full pool rejects the instance, and the caller keeps it.
        return false
    }

}
