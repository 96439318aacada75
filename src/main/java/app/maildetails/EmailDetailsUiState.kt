package app.maildetails

import app.mail.model.DecryptedEmailDetail
import app.mail.model.MailBoxEntity

/**
 * Starts in loading with no ids; toSummaryText defaults to an empty string, not null.
 */
data class EmailDetailsUiState(
    val isLoading: Boolean = true,
    val mailboxId: String? = null,
    val messageId: Int? = null,
    val messageDetails: DecryptedEmailDetail? = null,
    val mailBox: MailBoxEntity? = null,
    val toSummaryText: String? = "",

    /**
     * Pending one-off UI events, each carrying its own random id.
     */
    val events: List<MailDetailsEvent> = emptyList(),
)
