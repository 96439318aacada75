// Stand-in for Coil's Mapper (coil.map.Mapper): turns data of one type into another, or null.
package uri.fetch

import app.util2.ContextHolder

interface DataFetcher<T : Any, V : Any> {
    fun fetch(data: T, holder: ContextHolder): V?
}
