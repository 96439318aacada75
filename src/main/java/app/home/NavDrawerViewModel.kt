/*
 * Keeps the navigation drawer's UI state in one StateFlow. Two collectors, started at
 * construction, feed it: one maps the current account to a summary model, and the other splits the
 * repository's mailboxes into built-in folders and name-sorted custom folders. Drawer actions emit
 * app events, set the selected mailbox, or hand work to the folder blocks and helper function
 * objects. Those blocks share mutableState and the job field with this class.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.account.AccountEntity
import app.account3.AccountRepository
import app.accountsummary.AccountSummaryUiModel
import app.mail.model.FolderType
import app.mail.model.MailBoxEntity
import app.mail.ui.DeleteMailBoxFunction
import app.mail.ui.ResetMailStateAction
import app.mail.ui.UpdateMailBoxFunction
import app.state.AppEventManager
import app.state2.AppEvent
import kotlinx.coroutines.launch
import logging.Logger2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mail.MailRepository

@HiltViewModel
class NavDrawerViewModel @Inject constructor(
    accountRepo: AccountRepository,
    val mailRepo: MailRepository,
    private val eventManager: AppEventManager,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * It is internal so the extension blocks in this package can write to it; outside code reads
     * only the read-only state.
     */
    internal val mutableState = MutableStateFlow(DrawerUiState())
    val state = mutableState.asStateFlow()

    /**
     * Holds the last launched folder job; createMailBox checks it before starting another.
     */
    internal var job: Job? = null

    init {
        // distinctUntilChanged drops a summary equal to the previous one, so an unchanged account
        // does not rewrite the state.
        AccountModelMappingFlow(accountRepo.accountFlow)
            .distinctUntilChanged()
            .onEach { account ->
                mutableState.update {
                    it.copy(
                        account = account,
                    )
                }
            }
            .launchIn(viewModelScope)


        // Each emission replaces both lists entirely; custom folders are sorted by name, and the
        // others keep repository order.
        mailRepo.mailBoxes.onEach { folders ->
            val customFolders = folders
                .filter { it.mailboxType == FolderType.CustomFolder }
                .sortedWith(FolderComparator())

            val otherFolders = folders.filter { it.mailboxType != FolderType.CustomFolder }

            mutableState.update {
                it.copy(
                    isLoading = folders.isEmpty(),
                    mailboxes = otherFolders,
                    customMailboxes = customFolders,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each collection of this flow collects accountFlow anew and maps each account to a summary. A
     * null account maps to a null summary, and the affiliate link is the user id appended to a
     * fixed URL prefix.
     */
    class AccountModelMappingFlow(
        private val accountFlow: StateFlow<AccountEntity?>,
    ) : Flow<AccountSummaryUiModel?> {
        override suspend fun collect(collector: FlowCollector<AccountSummaryUiModel?>) {
            accountFlow.collect {
                val result = it?.let {
                    AccountSummaryUiModel(
                        tokensTotal = it.tokensTotal,
                        tokensReserved = it.tokensReserved,
                        tokensAvailable = it.tokensAvailable,
                        affiliateLink = "https://mail.example?afid=" + it.userId,
                        verified = it.verified,
                    )
                }
                collector.emit(result)
            }
        }
    }

    private class FolderComparator : Comparator<MailBoxEntity> {
        override fun compare(a: MailBoxEntity, b: MailBoxEntity): Int {
            val firstFolderName = a.name
            val secondFolderName = b.name
            // compareValues places a null name before any non-null name and orders the rest by
            // natural ordering.
            return compareValues(firstFolderName, secondFolderName)
        }
    }

    // --- The drawer's actions ---

    /** Opens [mailBox] in the list (the mailbox view model follows the app event). */
    fun showMailBox(mailBox: MailBoxEntity) {
        eventManager.emitEvent(AppEvent.MailBoxSelected(mailBox))
    }

    /** Opens the rename / delete options of [mailBox]. */
    fun showMoreOptions(mailBox: MailBoxEntity) {
        // Setting selectedMailBox is what opens the options; dismissMoreOptions hands the reset to
        // ResetMailStateAction.
        mutableState.update { it.copy(selectedMailBox = mailBox) }
    }

    fun dismissMoreOptions() = ResetMailStateAction(this)()

    /** Creates a folder; like rename and delete, one folder job runs at a time. */
    fun createMailBox(name: String) {
        // A job that is finished or was never started lets a new launch proceed, and the new job
        // replaces the stored reference.
        if (job?.isActive == true) {
            Logger2.w("Skipping createMailBox as a job is already in progress")
        } else {
            job = viewModelScope.launch { createMailBoxBlock(name) }
        }
    }

    /**
     * A new function object is built on each call and given this view model.
     */
    fun updateMailBox(mailBox: MailBoxEntity, name: String) = UpdateMailBoxFunction(this)(mailBox, name)

    fun deleteMailBox(mailBox: MailBoxEntity) = DeleteMailBoxFunction(this)(mailBox)
}
