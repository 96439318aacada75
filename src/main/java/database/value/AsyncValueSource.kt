package database.value

/**
 * Either a value that is already known ([Value]) or one that can only be
 * obtained by suspending ([AsyncValue]).
 */
sealed interface AsyncValueSource<T> {

    val value: T

    suspend fun await(): T

    /**
     * Holds an already-known value, so await returns it without suspending.
     */
    @ConsistentCopyVisibility
    data class Value<T> internal constructor(
        override val value: T,
    ) : AsyncValueSource<T> {
        override suspend fun await(): T = value
    }

    /** A value that is only available through [await]; reading [value] throws. */
    @ConsistentCopyVisibility
    data class AsyncValue<T>(val getter: suspend () -> T) : AsyncValueSource<T> {
        /**
         * Reading synchronously is an error here, and the message points callers to generateAsync
         * so they use await instead.
         */
        override val value: T
            get() = throw IllegalStateException(
                "The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for\n" +
                    "asynchronous usage:\n\n" +
                    "sqldelight {\n" +
                    "  databases {\n" +
                    "    MyDatabase {\n" +
                    "      generateAsync = true\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
            )

        /**
         * Each await runs getter again; the result is never cached.
         */
        override suspend fun await(): T = getter()
    }

    companion object {
        val sentinel = Unit
    }
}
