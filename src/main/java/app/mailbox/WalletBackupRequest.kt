/*
 * No-argument action that logs the request and starts the wallet activity through the given
 * launcher, using a default intent built with "ENTROPY". The result comes back to whatever
 * callback the launcher was registered with.
 */
package app.mailbox

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zalnelia.zalnelia_android.wallet.WalletActivity
import timber.log.Timber

class WalletBackupRequest(
    private val context : Context,
    private val launcher : ActivityResultLauncher<Intent>
) : () -> Unit  {

    override fun invoke() {
        Timber.i("Wallet Backup requested")
        launcher.launch(
             WalletActivity.WalletIntents.createIntentWithDefaults(
                 context,
                 "ENTROPY"
             )
        )
    }

}
