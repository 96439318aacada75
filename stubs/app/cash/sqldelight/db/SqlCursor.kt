// Stand-in: SQLDelight runtime's SqlCursor (app.cash.sqldelight.db), not served here.
package app.cash.sqldelight.db

interface SqlCursor {
    fun next(): QueryResult<Boolean>
    fun getString(index: Int): String?
    fun getLong(index: Int): Long?
    fun getBytes(index: Int): ByteArray?
    fun getDouble(index: Int): Double?
    fun getBoolean(index: Int): Boolean?
}
