/*
 * Resolves chains and builds sessions for wallet connections by matching chain ids against
 * Web3Modal.b through each chain's k. A session's chains come from the Coinbase chain id, or from
 * the active WalletConnect session's namespaces, with a fallback to ids cut from its account
 * strings. The session builders pick a chain and take the address from the last colon-separated
 * segment of a matching account string.
 */
package wallet.chains

import com.walletconnect.android.internal.utils.CoreValidator
import com.walletconnect.sign.client.SignClient
import com.walletconnect.web3.modal.client.Modal
import com.walletconnect.web3.modal.client.Web3Modal
import com.walletconnect.web3.modal.domain.model.Session

internal fun Modal.Model.n_2.collectChainIds(): List<String> =
    d.values.toList().flatMap { ns -> ns.b }

internal fun Session.getChainsForSession(): List<Modal.Model.b_2> =
    when (this) {
        is Session.Coinbase -> {
            // Keeps every known chain whose k equals b(); an unknown id gives an empty list.
            Web3Modal.b.filter { it.k == b() }
        }


        is Session.WalletConnect -> {
            // With no active session for topic c, every known chain is returned.
            val activeSession = SignClient.getActiveSessionByTopic(c)
                ?.let { com.walletconnect.web3.modal.client.a_2.a(it) }

            if (activeSession != null) {
                // Each fallback string needs at least one colon; "eip155:1:0xab" is cut to
                // "eip155:1" before validation.
                activeSession.d.values.toList()
                    .flatMap { it.a ?: emptyList() }
                    .filter(CoreValidator::isChainIdCAIP2Compliant)
                    .mapNotNull { it.findChainById() }
                    .ifEmpty {
                        // Fall back to the chain ids taken from the session's accounts
                        activeSession.collectChainIds()
                            .map { chainId ->
                                val prefix = chainId.split(":")[0]
                                "$prefix:${chainId.split(":")[1]}"
                            }
                            .filter(CoreValidator::isChainIdCAIP2Compliant)
                            .mapNotNull { it.findChainById() }
                    }
            } else {
                Web3Modal.b
            }
        }
    }

/**
 * Falls back to the first chain when nothing matches; an empty list throws NoSuchElementException.
 */
internal fun List<Modal.Model.b_2>.findChainOrFirst(uniqueId: String?): Modal.Model.b_2 =
    find { it.k == uniqueId } ?: this.first()

// Finds a chain by chainId or null if not found
internal fun String.findChainById(): Modal.Model.b_2? =
    Web3Modal.b.find { it.k == this }

/**
 * If selectedChain is eip155:137 but the namespaces list only eip155:1, the session uses eip155:1.
 * An account "eip155:1:0xab" then gives address 0xab, and when no account matches the address is
 * empty.
 */
internal fun Modal.Model.s_2.buildWalletConnectSession(selectedChain: Modal.Model.b_2): Session.WalletConnect {
    val chainIds = b.values.toList()
        .flatMap { it.a ?: emptyList() }
        .mapNotNull { it.findChainById() }

    // selectedChain is used when listed in the namespaces; otherwise the first known chain listed there.
    val effectiveChain = chainIds.find { it.k == selectedChain.k } ?: chainIds.firstOrNull() ?: selectedChain

    val allChainIds = b.values.toList().flatMap { it.b }

    // The address is the last segment of the first account on the effective chain
    val address = allChainIds
        .firstOrNull { it.startsWith(effectiveChain.k) }
        ?.split(":")
        ?.lastOrNull()
        .orEmpty()

    return Session.WalletConnect(address, effectiveChain.k, a)
}

/**
 * The first branch takes chain.k as given, with no check against the namespaces; the other builds
 * an eip155 id from b, so b = 1 gives eip155:1.
 */
internal fun Modal.Model.a_2.buildSession(chain: Modal.Model.b_2): Session = when (this) {
    is Modal.Model.a_2.b_2 -> {
        val normalizedKey = chain.k
        val address = c.values.toList()
            .flatMap { it.b }
            .firstOrNull { it.startsWith(normalizedKey) }
            ?.split(":")
            ?.lastOrNull()
            .orEmpty()

        Session.WalletConnect(address, normalizedKey, a)
    }

    is Modal.Model.a_2.a_3 -> {
        Session.Coinbase("eip155:$b", c)
    }
}
