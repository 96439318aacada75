// Stand-in: Web3Modal's EVM chain presets (chain id -> Modal.Model.Chain); the app offers the first one.
package Va

import com.walletconnect.web3.modal.client.Modal

object a_2 {
    private val methods = listOf("personal_sign", "eth_sendTransaction", "eth_signTypedData")
    private val events = listOf("chainChanged", "accountsChanged")

    /**
     * Only Ethereum and Polygon are listed, unlike Web3Modal's presets, which hold more chains.
     */
    val a: Map<String, Modal.Model.b_2> = linkedMapOf(
        "1" to Modal.Model.b_2("Ethereum", "eip155", "1", methods, emptyList(), events, Modal.Model.t_2("Ether", "ETH", 18),
            i = "https://cloudflare-eth.com", j = "https://etherscan.io"),
        "137" to Modal.Model.b_2("Polygon", "eip155", "137", methods, emptyList(), events, Modal.Model.t_2("MATIC", "MATIC", 18),
            i = "https://polygon-rpc.com", j = "https://polygonscan.com"),
    )
}
