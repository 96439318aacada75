package mail.data

/**
 * A null flagged, page, limit or folderId is passed straight through. The response is converted
 * by toMessagePage.
 */
suspend fun RemoteMailDataSource.searchMessages(
    query: String,
    next: String,
    previous: String,
    flagged: Boolean?,
    page: Int?,
    limit: Int?,
    folderId: String?,
    userId: String
): MessagePage = toMessagePage(
    srvApiService.searchMessages(
        query = query,
        next = next,
        previous = previous,
        flagged = flagged,
        page = page,
        limit = limit,
        mailbox = folderId,
        user = userId
    )
)
