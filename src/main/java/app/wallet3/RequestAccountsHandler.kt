/*
 * Wraps a batch-result callback. It finds the first eth_requestAccounts request, and if the result
 * at the same index is pending, it decodes that result's id as a JSON RequestResponse. That value
 * is passed alongside the unchanged result.
 */
package app.wallet3

import app.wallet3.json.JsonProvider
import app.wallet3.request.Request
import app.wallet3.request.RequestResponse
import app.wallet3.result.RequestResult
import kotlinx.serialization.decodeFromString

/**
 * Passes the result on to [callback], together with the [RequestResponse] decoded from a
 * pending eth_requestAccounts result, if there is one.
 */
class RequestAccountsHandler(
        private val requests: List<Request>?,
        private val callback: (Result<List<RequestResult>>, RequestResponse?) -> Unit
) : (Result<List<RequestResult>>) -> Unit {

    override fun invoke(result: Result<List<RequestResult>>) {
        val r = result.getOrNull()
        // This is -1 when requests is null or holds no such method, and then no decoding is tried.
        val n = requests?.indexOfFirst { it.method == "eth_requestAccounts" } ?: -1
        if (n == -1) callback(result, null) else {
            val s = r?.getOrNull(n)
            if (s !is RequestResult.Pending) callback(result, null) else {
                // A decode failure yields null instead of throwing, so the callback still runs
                // exactly once.
                val o = try {
                    JsonProvider.json.decodeFromString<RequestResponse>(s.id)
                } catch (e: Exception) {
                    null
                }
                callback(result, o)
            }
        }
    }

}
