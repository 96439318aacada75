package mail.data

/**
 * A null isSeen, offset, limit or folderId is passed straight through. The response is converted
 * by toMessagePage.
 */
suspend fun RemoteMailDataSource.searchMessages(
    query: String,
    sender: String,
    recipient: String,
    isSeen: Boolean?,
    offset: Int?,
    limit: Int?,
    folderId: String?,
    sortOrder: String
): MessagePage = toMessagePage(
    srvApiService.searchMessages(
        query = query,
        next = sender,
        previous = recipient,
        flagged = isSeen,
        page = offset,
        limit = limit,
        mailbox = folderId,
        user = sortOrder
    )
)
