package app.mailbox

/**
 * Both callbacks are nullable, so either one may be absent.
 */
data class SnackBarEvent(
  val title: String,
  val dismissAction: (() -> Unit)?,
  val actionTitle: String?,
  val action: (() -> Unit)?
)
