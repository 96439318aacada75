// Stand-in for Coil's Options (coil.request) as the cache keyers see it: the context only.
package request

typealias ContextHolder = app.util2.ContextHolder
