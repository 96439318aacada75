// Stand-in: the wallet SDK's per-request result: a value, an error, or pending with a JSON id.
package app.wallet3.result

sealed class RequestResult {
    data class Value(val value: String) : RequestResult()
    data class Error(val code: Long, val message: String) : RequestResult()
    data class Pending(val id: String) : RequestResult()
}
