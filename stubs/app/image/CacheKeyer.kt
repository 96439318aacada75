// Stand-in for Coil's Keyer (coil.key.Keyer): the memory-cache key of a request's data.
package app.image

import request.ContextHolder

interface CacheKeyer {
    fun key(data: Any, options: ContextHolder): String?
}
