/*
 * Loads pages one at a time by key. Each call fetches the page for the stored key, works out the
 * next key from that page, and reports both to onSuccess, or sends the failure to onError. The key
 * is kept between calls, so repeated calls walk forward page by page. A call made while another is
 * still running returns at once.
 */
package app.mailbox

import java.util.concurrent.CancellationException
import timber.log.Timber

class MailBoxPaginator<Key, Item>(

    private var initialKey: Key,
    // Callback for page request
    private val onLoadUpdated: suspend (Key) -> Result<Item>,
    // Computes the next key from the loaded page
    private val onRequestNextKey: suspend (items: Item) -> Key,

    private val onError: suspend (Throwable) -> Unit,

    private val onSuccess: suspend (items: Item, newKey: Key) -> Unit

) {
    private var isLoading: Boolean = false

    suspend fun loadNextItems() {

        if (isLoading) {
            Timber.w("Request already in progress, ignoring request to loadNextItems()")
            return // Prevent duplicate requests
        }

        isLoading = true

        try {

            // getOrThrow turns a failed Result into an exception, so load failures reach onError
            // through the catch below.
            val items = onLoadUpdated(initialKey).getOrThrow()
            // The key moves forward only after a successful load, so a failed call leaves it
            // unchanged and the next call retries the same page.
            initialKey = onRequestNextKey(items)

            onSuccess(items, initialKey)

        } catch (e : CancellationException){
             Timber.d("Page was cancelled")
             // The exception is rethrown so cancellation reaches the calling coroutine instead of
             // being reported as an error.
             throw e
        } catch (e: Exception) {
            Timber.e(e, "Problem fetching next page of items")
            onError(e)
        } finally {
            // Runs after success, error and cancellation alike, so a later call is never blocked
            // for good.
            isLoading = false
        }
    }
}
