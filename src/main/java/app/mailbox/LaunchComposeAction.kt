package app.mailbox

import android.content.Context
import com.zalnelia.zalnelia_android.composemail.ComposeEmailActivity
import app.composemail.MailComposeAction
import timber.log.Timber

class LaunchComposeAction(private val context: Context) : () -> Unit {
  override fun invoke() {
    Timber.i("Launching new ComposeActivity from Fab")
    // Starts ComposeEmailActivity in NEW mode using the held context.
    ComposeEmailActivity.start(context, MailComposeAction.NEW)
  }
}
