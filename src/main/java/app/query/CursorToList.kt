/*
 * Maps a SQLDelight cursor into a list of every row using the query's mapper. The result stays
 * async or synchronous to match what the cursor's first next() returns.
 */
package app.query

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

internal class CursorToList<T: Any>(private val query: ExecutableQuery<T>) : (SqlCursor) -> QueryResult<List<T>> {
	override fun invoke(cursor: SqlCursor): QueryResult<List<T>> {
		val next = cursor.next()

		val items = mutableListOf<T>()

		// An async cursor is read when the result is awaited, a synchronous one right away
		return when (next) {
			is QueryResult.AsyncValue -> QueryResult.AsyncValue {
				val hasNext = next.await()

				// The first next() already moved onto row one, so do-while maps the current row
				// before advancing again.
				if (hasNext) {
					do {
						items.add(query.mapper(cursor))
					} while (cursor.next().await())
				}

				items
			}

			is QueryResult.Value -> if (next.value) {
				do {
					items.add(query.mapper(cursor))
				} while (cursor.next().value)
				QueryResult.Value(items)
			} else {
				// A cursor with no rows gives an empty list, not an error.
				QueryResult.Value(items)
			}
		}
	}
}
