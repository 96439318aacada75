// Stand-in: Web3Modal's engine internals (merged under app.brarefen) — its stored-session use cases, kept in memory.
package app.brarefen.engine

import com.walletconnect.web3.modal.domain.model.Session

class BrareFenEngine {
    /** The session the modal keeps for the connected wallet. */
    @Volatile
    var session: Session? = null
        private set

    suspend fun saveSessionUseCase(session: Session) {
        this.session = session
    }

    suspend fun deleteSessionDataUseCase() {
        session = null
    }
}
