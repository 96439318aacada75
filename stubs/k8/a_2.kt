// Stand-in: Firebase's AnalyticsConnector under its shrunk name; a registers a listener for an event
// origin and gives its handle, or null when that origin already has one.
package k8

interface a_2 {
    fun a(origin: String, listener: Any): b_2?
}
