// Stand-in: a wallet SDK request (a JSON-RPC method and its params).
package app.wallet3.request

data class Request(val method: String, val params: List<String> = emptyList())
