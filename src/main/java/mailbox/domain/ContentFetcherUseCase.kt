/*
 * Picks how to load one page of messages for the open mailbox, passing the page number and
 * next/previous cursors through unchanged. Search-type folders always go to searchMessages with no
 * mailbox, adding an unseen filter when the folder's path equals the Unseen default folder. Other
 * folders are searched within that mailbox when a query is given, and otherwise listed directly
 * through the repository's mail API on its IO dispatcher.
 */
package mailbox.domain

import app.mail.model.EmailResultsEntity
import app.mail.model.FolderType
import app.mail.model.MailBoxEntity

import kotlinx.coroutines.withContext

import mail.DefaultFolders
import mail.MailRepository
import mail.data.fetchMailBoxMessages

import strings.isQueryEmpty

class ContentFetcherUseCase(
    private val mailRepo: MailRepository
) {

    /**
     * Search folders and non-empty queries go through searchMessages; an empty query on any other folder
     * lists that mailbox directly.
     */
    suspend fun fetchMessages(
        currentMailboxObject:MailBoxEntity,
        pageNumber:Int,
        query: String,
        next:String,
        previous:String):EmailResultsEntity{


        return query.isQueryEmpty().let { isQueryEmpty ->
            if (isQueryEmpty && currentMailboxObject.mailboxType == FolderType.Search) {
                // The Unseen search folder passes true as the unseen filter; any other search
                // folder passes null.
                if (DefaultFolders.Unseen.path ==  currentMailboxObject.path) {
                    mailRepo.searchMessages(null, query, true, pageNumber, next, previous)
                } else {
                    mailRepo.searchMessages(null, query, null, pageNumber, next, previous)
                }

            } else if (!isQueryEmpty && currentMailboxObject.mailboxType == FolderType.Search) {
                // takeIf turns false into null, so a non-Unseen folder sends null rather than
                // false, as in the empty-query branch.
                val isUnseen = (DefaultFolders.Unseen.path ==  currentMailboxObject.path).takeIf { it }
                mailRepo.searchMessages(null, query, isUnseen, pageNumber, next, previous)


            } else if (isQueryEmpty) {
                // Without a query, list the mailbox straight from the data source for the current account
                val userId = requireNotNull(mailRepo.accountStore.currentAccount()?.userId)
                val remoteDataSource = mailRepo.mailApi
                // The current account's userId is required above; with no account, requireNotNull
                // throws before any call is made.
                withContext(remoteDataSource.ioDispatcher) {
                    remoteDataSource.fetchMailBoxMessages(userId, currentMailboxObject.id, pageNumber, next, previous)
                }

            } else {

                // A normal folder with a query searches only inside that mailbox and applies no
                // unseen filter.
                mailRepo.searchMessages(currentMailboxObject, query, null, pageNumber, next, previous)


            }
        }

    }
}
