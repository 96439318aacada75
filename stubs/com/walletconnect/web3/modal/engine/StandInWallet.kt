// Stand-in: the external wallet at the other end of WalletConnect, in memory; its key and behaviour come from system properties.
package com.walletconnect.web3.modal.engine

import com.walletconnect.android.Core
import com.walletconnect.web3.modal.client.Modal
import com.google.gson.JsonParser
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

/**
 * Settings (system properties):
 * - standin.wallet.key: the wallet's private key (hex). Unset: no wallet answers, requests time out.
 * - standin.wallet.reject=true: the user rejects every connection and request (code 5000).
 * - standin.wallet.delayMs: how long an answer takes to reach the dapp once its socket is open (default 300).
 */
internal object StandInWallet {
    const val KEY = "standin.wallet.key"
    const val REJECT = "standin.wallet.reject"
    const val DELAY = "standin.wallet.delayMs"

    /** EIP-1193 / WalletConnect "user rejected" code. */
    const val USER_REJECTED = 5000

    val metaData = Core.Model.AppMetaData(
        name = "Stand-in Wallet",
        description = "In-memory wallet standing in for an external WalletConnect wallet",
        url = "https://wallet.standin.invalid",
        icons = emptyList(),
        redirect = "standinwallet://",
    )

    fun credentials(): Credentials? = System.getProperty(KEY)?.trim()?.takeIf { it.isNotEmpty() }?.let { Credentials.create(it) }

    fun rejects(): Boolean = System.getProperty(REJECT).toBoolean()

    fun delayMillis(): Long = System.getProperty(DELAY)?.toLongOrNull() ?: 300L

    /** The wallet's answer to a session request, or null when no wallet is set (it never answers). */
    fun answer(credentials: Credentials, id: Long, method: String, params: String): Modal.Model.j_2? {
        if (rejects()) return Modal.Model.j_2.a_2(id, USER_REJECTED, "User rejected.")
        if (credentials() == null) return null
        if (method != "personal_sign") return Modal.Model.j_2.a_2(id, 4200, "Unsupported method: $method")
        val message = runCatching { JsonParser.parseString(params).asJsonArray[0].asString }.getOrNull()
            ?: return Modal.Model.j_2.a_2(id, -32602, "Invalid params")
        return Modal.Model.j_2.b_2(id, personalSign(credentials, message))
    }

    /** personal_sign: the message is hex ("0x...") or text; the signature is r || s || v, hex, as a wallet returns it. */
    fun personalSign(credentials: Credentials, message: String): String {
        val bytes = if (Numeric.containsHexPrefix(message)) Numeric.hexStringToByteArray(message) else message.toByteArray()
        val signature = Sign.signPrefixedMessage(bytes, credentials.ecKeyPair)
        return Numeric.toHexString(signature.r + signature.s + signature.v)
    }
}
