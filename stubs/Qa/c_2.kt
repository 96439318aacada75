// Stand-in: Web3Modal's delegate flows (Web3ModalDelegate): f the relay's connection state, d the modal's session events.
package Qa

import com.walletconnect.android.CoreClient
import com.walletconnect.web3.modal.client.Modal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

object c_2 {
    /** ConnectionState of the relay socket, the current one first. */
    val f: Flow<Modal.Model.d_2> = CoreClient.Relay.isConnectionAvailable.map { Modal.Model.d_2(it) }

    private val events = MutableSharedFlow<Modal.Model>(extraBufferCapacity = 64)

    /** Session events (approved, rejected, request responses, deletions ...). */
    val d: SharedFlow<Modal.Model> = events.asSharedFlow()

    internal fun emit(event: Modal.Model) {
        events.tryEmit(event)
    }
}
