/*
 * Pairs a wallet address string with its Modal chain model.
 */
package app.wallet

import com.walletconnect.web3.modal.client.Modal

data class Account(
    val address: String,
    val chain: Modal.Model.Chain
)
