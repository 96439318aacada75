/*
 * Callable object that copies an account's primary email to the clipboard. It returns quietly when
 * the account or its email is null.
 */
package account.dialog

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.account.AccountEntity
import com.zalnelia.zalnelia_android.R

class CopyAccountLambda(
    val account: AccountEntity?,
    val context: Context,
    val clipboardManager: ClipboardManager
) : () -> Unit {
    override fun invoke() {
        val email = account?.primaryEmail ?: return
        clipboardManager.setText(AnnotatedString(email))
        // Android 13 (API 33) and later show their own clipboard confirmation, so the toast only
        // appears on SDK 32 and lower.
        if (Build.VERSION.SDK_INT <= 32) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, R.string.copied_email_clipboard, 0).show()
        }
    }
}
