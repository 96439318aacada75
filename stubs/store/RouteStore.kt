// Stand-in for a merged R8 class handed to RouteRegistry's second constructor; nothing is called on it.
package store

open class RouteStore
