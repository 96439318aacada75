// Stand-in: the WalletConnect modal's navigator (shrunk name tb.j): navigateTo records the route it is sent to.
package tb

class j {
    val routes = mutableListOf<String>()

    fun navigateTo(route: String) {
        routes += route
    }
}
