/*
 * Checks MailBoxPaginator's key handling. onLoadUpdated records each requested key and can be made
 * to fail, and onRequestNextKey derives the next key from the last request.
 */
package app.mailbox

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MailBoxPaginatorTest {
    @Test
    fun advancesTheKeyOnlyAfterAPageLoads() = runBlocking {
        val requested = mutableListOf<Int>()
        val errors = mutableListOf<Throwable>()
        var fail = false
        // The next key is always the last requested key plus one, so a repeated request shows that
        // the key was not advanced.
        val paginator = MailBoxPaginator<Int, List<String>>(
            initialKey = 1,
            onLoadUpdated = { key ->
                requested += key
                if (fail) Result.failure(IllegalStateException("offline")) else Result.success(listOf("m$key"))
            },
            onRequestNextKey = { requested.last() + 1 },
            onError = { errors += it },
            onSuccess = { _, _ -> },
        )
        paginator.loadNextItems()
        // A failed load reports its error through onError and must not move on to key 3.
        fail = true
        paginator.loadNextItems()
        fail = false
        paginator.loadNextItems()
        // the failed load keeps key 2, so the next call asks for page 2 again
        assertEquals(listOf(1, 2, 2), requested)
        assertEquals("offline", errors.single().message)
    }
}
