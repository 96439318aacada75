/*
 * Handles a wallet connection result in a coroutine. It picks the chain, then builds and saves a
 * session through the engine, and only then broadcasts the connection and calls onConnected.
 */
package app.brarefen.engine

import app.brarefen.events.ModalEvents
import com.walletconnect.android.internal.common.scope
import com.walletconnect.web3.modal.client.Modal
import com.walletconnect.web3.modal.client.Web3Modal
import com.walletconnect.web3.modal.domain.model.Session
import kotlinx.coroutines.launch
import wallet.chains.buildSession
import wallet.chains.findChainOrFirst

class ConnectCoinbaseHandler(
    private val engine: BrareFenEngine,
    private val onConnected: () -> Unit,
) : (Modal.Model.Connection.Connect) -> Unit {

    override operator fun invoke(connect: Modal.Model.Connection.Connect) {
        scope.launch {
            // This is the active chain
            val chain = Web3Modal.chains.findChainOrFirst(Web3Modal.selectedChain?.chainId)

            // Build the session from the connection and the chain
            val session: Session = connect.buildSession(chain)

            // Once connected store the session
            engine.saveSessionUseCase(session)

            // The event is emitted in its own coroutine, so onConnected can run before the event
            // is delivered.
            ModalEvents.scope.launch { ModalEvents.emit(connect) }
            onConnected()
        }
    }
}
