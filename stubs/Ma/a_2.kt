// Stand-in: Web3Modal's Modal.Params.Request(method, params, expiry) under the shrunk name the first commit uses.
package Ma

data class a_2(val a: String, val b: String, val c: Long? = null)
