// Stand-in: Web3Modal.initialize's SignClient onSuccess lambda: the modal is ready, so it calls the app's onSuccess.
package com.walletconnect.web3.modal.client

class c_2(
    private val init: b_2.b_3,
    private val onSuccess: () -> Unit,
    private val onError: (Modal.Model.f_2) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSuccess()
    }
}
