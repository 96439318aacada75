// Stand-in: Web3Modal.initialize's SignClient onError lambda: hands the failure on as Modal.Model.Error.
package com.walletconnect.web3.modal.client

import com.walletconnect.sign.client.Sign

class d_2(
    private val init: b_2.b_3,
    private val onSuccess: () -> Unit,
    private val onError: (Modal.Model.f_2) -> Unit,
) : (Sign.Model.Error) -> Unit {
    override fun invoke(error: Sign.Model.Error) {
        onError(Modal.Model.f_2(error.throwable))
    }
}
