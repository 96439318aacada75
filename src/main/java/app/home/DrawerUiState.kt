/*
 * Immutable drawer snapshot: loading flag, account summary, standard and custom mailboxes,
 * selection and pending folder errors, all defaulting to an idle, empty drawer.
 */
package app.home

import app.accountsummary.AccountSummaryUiModel
import app.mail.model.MailBoxEntity

data class DrawerUiState(
    val isLoading: Boolean = false,
    val account: AccountSummaryUiModel? = null,
    val mailboxes: List<MailBoxEntity> = emptyList(),
    val customMailboxes: List<MailBoxEntity> = emptyList(),
    val selectedMailBox: MailBoxEntity? = null,
    val events: List<FolderError> = emptyList(),
)
