// Stand-in: WalletConnect Sign's Sign.Params (j_2 is Params.Init) under the shrunk names the first commit uses.
package com.walletconnect.sign.client

import com.walletconnect.android.CoreClient

object a_2 {
    /** Init(core) */
    data class j_2(val a: CoreClient)
}
