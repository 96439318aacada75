// Stand-in: WalletConnect Core's CoreValidator, only the CAIP-2 chain id check the first commit calls.
package com.walletconnect.android.internal.utils

object CoreValidator {
    // CAIP-2: namespace [-a-z0-9]{3,8}, a colon, reference [-_a-zA-Z0-9]{1,32}
    private val caip2 = Regex("^[-a-z0-9]{3,8}:[-_a-zA-Z0-9]{1,32}$")

    fun isChainIdCAIP2Compliant(chainId: String): Boolean = caip2.matches(chainId)
}
