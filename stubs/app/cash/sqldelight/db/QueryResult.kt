// Stand-in: SQLDelight runtime's QueryResult (app.cash.sqldelight.db), not served here: a value now or one to await.
package app.cash.sqldelight.db

sealed interface QueryResult<T> {
    val value: T
    suspend fun await(): T

    class Value<T>(override val value: T) : QueryResult<T> {
        override suspend fun await(): T = value
    }

    class AsyncValue<T>(private val getter: suspend () -> T) : QueryResult<T> {
        override val value: T
            get() = throw IllegalStateException("Cannot get async value synchronously, use await() instead")

        override suspend fun await(): T = getter()
    }
}
