/*
 * Implements the screen's one button action as a function object that reads [revealed] at each
 * click: before a reveal it starts the wallet screen through the result launcher, whose callback
 * later fills the shared states; after a reveal it copies the shown phrase.
 */
package settings.revealkeys

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.zalnelia.zalnelia_android.wallet.WalletActivity

/**
 * Click handler of the reveal-keys button: launches the wallet to reveal the entropy or,
 * once [revealed], copies [entropyText] to the clipboard.
 */
class OnCopyOrRevealClick(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
    private val revealed: MutableState<Boolean>,
    private val entropyText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // False until OnWalletActionResult sets it after the wallet returns entropy.
        if (!revealed.value) {
            val intent = WalletActivity.WalletIntents.createIntent(context, "ENTROPY")
            launcher.launch(intent)
        }
        else {
            clipboardManager.setText(AnnotatedString(entropyText.value))
            // Android 13 (API 33) and later shows its own confirmation when the clipboard changes,
            // so the toast is only shown up to API 32 (S_V2).
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(
                    context,
                    app.resources.R.string.copyClipboardSuccess,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
