package app.routing

import okhttp3.Route
import store.RouteStore

// Holds either a set of routes or a route store, depending on the constructor used.
class RouteRegistry {
    @JvmField
    val routes: Any

    constructor() {
        routes = LinkedHashSet<Route>()
    }

    constructor(routes: RouteStore) {
        this.routes = routes
    }

    @Synchronized
    fun remove(route: Route) {
        // Only valid after the no-argument constructor; a RouteStore-backed registry throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (routes as LinkedHashSet<Route>).remove(route)
    }
}
