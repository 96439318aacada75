// Stand-in: SQLDelight runtime's ExecutableQuery (app.cash.sqldelight), not served here: a query and its row mapper.
package app.cash.sqldelight

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

abstract class ExecutableQuery<out RowType : Any>(val mapper: (SqlCursor) -> RowType) {
    abstract fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R>
}
