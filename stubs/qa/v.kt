// Stand-in: the WalletConnect modal's view model (shrunk name qa.v) to which a merged lambda reports an error.
package qa

class v {
    /** The last error reported to it. */
    @Volatile var error: Throwable? = null
        internal set
}
