package app.mailbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.email.ui.EmailSpacer

/**
 * Held as a value, so every item shares one lambda instance.
 */
object InboxComposables {
  // Content of a lazy list item that shows the email spacer
  val itemContent: @Composable LazyItemScope.() -> Unit = {
    EmailSpacer()
  }
}
