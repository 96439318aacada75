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
        sender = sender,
        recipient = recipient,
        isSeen = isSeen,
        offset = offset,
        limit = limit,
        folderId = folderId,
        sortOrder = sortOrder
    )
)
