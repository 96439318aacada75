/*
 * Forwards an activity result to WalletActivity.RESULT_PARSER together with a new
 * WalletActionHandler, built for each result from the same context and view model.
 */
package app.mailbox

import android.content.Context
import androidx.activity.result.ActivityResult
import com.zalnelia.zalnelia_android.wallet.WalletActivity

class WalletOpenHandler(
    private val context: Context,
    private val viewModel: MailBoxViewModel
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        WalletActivity.RESULT_PARSER.invoke(result, WalletActionHandler(context,viewModel))
    }

}
