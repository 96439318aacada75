/*
 * Bundles one page of emails with its paging cursors and overall total.
 */
package app.mail.model

data class EmailResultsEntity (
    val results: List<EmailEntity>,
    val page: Int,
    val nextCursor: String?,
    val previousCursor: String?,
    val total: Int
)
