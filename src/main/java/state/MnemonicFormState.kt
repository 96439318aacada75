package state

import app.account2.MpcAccountData
import app.crypto.JsBridgeCreateWalletResult
import app.crypto.JsBridgeRecoverWalletResult
import com.zalnelia.zalnelia_android.mpc.MpcEvent
import mpc.MpcAction

/**
 * The MPC screen's state: what the flow does (create or recover) for which social account, whether
 * the user brings a wallet (recovery phrase), the phrase and password given, the bridge's wallet
 * result, the sign-in nonce (shareIndex) and the queued events.
 */
data class MnemonicFormState(
    val mpcAction: MpcAction? = null,
    val hasWallet: Boolean? = null,
    val mpcAccountData: MpcAccountData? = null,
    val mnemonicWords: String? = null,
    val password: String? = null,
    val walletData: JsBridgeCreateWalletResult? = null,
    val entropy: JsBridgeRecoverWalletResult? = null,
    val isSetupRequired: Boolean = false,
    val shareIndex: Int? = null,
    val isLoading: Boolean = false,
    val error: ErrorType? = null,
    val events: List<MpcEvent> = emptyList(),
)
