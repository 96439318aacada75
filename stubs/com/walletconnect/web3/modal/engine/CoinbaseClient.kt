// Stand-in: Web3Modal's Coinbase wallet client (engine.o); a holds the activity-result launcher WalletActivity registers.
package com.walletconnect.web3.modal.engine

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class CoinbaseClient {
    val a: LauncherHolder = LauncherHolder()

    class LauncherHolder {
        var a: ActivityResultLauncher<Intent>? = null
    }
}
