// Stand-in for a shrunk helper the measurement copy calls before a web-trigger registration: a check with nothing to check here.
package kotlinx.coroutines.internal

object a {
    @JvmStatic fun b() {}
}
