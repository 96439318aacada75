package app.crypto

/** Where a WebView page step reports its outcome: the page's result, or why it failed. */
interface ResultCallback {
    fun onSuccess(result: String)

    fun onFailure(e: Exception)

    /** The clients' other name for a failure. */
    fun onError(e: Exception) = onFailure(e)
}
