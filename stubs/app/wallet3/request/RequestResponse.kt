// Stand-in: the wallet SDK's decoded eth_requestAccounts response: the accounts and the chain.
package app.wallet3.request

data class RequestResponse(val accounts: List<String> = emptyList(), val chain: String? = null, val networkId: Int = 0)
