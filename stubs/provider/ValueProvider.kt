// Stand-in for a merged R8 interface: something that provides one value.
package provider

interface ValueProvider {
    fun provide(): Any?
}
