// Stand-in: Web3Modal's Modal.Params (b_3 is Params.Init) under the shrunk names the first commit uses.
package com.walletconnect.web3.modal.client

import com.walletconnect.android.CoreClient

sealed class b_2 {
    /** Init(core, recommended wallet ids) */
    data class b_3(val a: CoreClient, val b: List<String> = emptyList()) : b_2()
}
