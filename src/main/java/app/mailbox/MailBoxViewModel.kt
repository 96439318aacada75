/*
 * Holds the mailbox screen's state in one MutableStateFlow, changes it only through copy-based
 * updates, and exposes a read-only view of it to the UI. The init block keeps the account, the
 * mailbox list and the selection in step with repository flows, and a debounced stream of the
 * whole state triggers refreshes. A refresh resets the paging fields in the state and then asks
 * the paginator for a page. The paginator's callbacks fold the results or the failure back into
 * the state. Coroutines launched with the exception handler clear loading on failure and queue a
 * GenericFailure event, which stays pending until the UI passes it to consumeEvent.
 */
package app.mailbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.mail.EmailConverter
import app.mail.model.EmailResultsEntity
import app.mail.model.MailBoxEntity
import app.state.AppEventManager
import app.util.Closeables
import mail.DefaultFolders
import mail.MailRepository
import mailbox.domain.ContentFetcherUseCase
import notifications.NotificationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import ui.item.UiNotificationItem
import app.account3.RefreshVerificationStatus
import notifications.model.VerificationStatus
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Logger
import ui.item.MailItemType
import ui.item.UiEmailItem

class MailBoxViewModel(
  private val accountRepo: AccountRepository,
  internal val mailRepo: MailRepository,
  internal val notificationsRepo: NotificationRepository,
  private val pageLoader: ContentFetcherUseCase,
  internal val dispatcher: CoroutineDispatcher,
  private val itemMapper: EmailConverter,
  private val settingsStore: Closeables,
  private val eventManager: AppEventManager,
) : ViewModel() {

  /**
   * This is the refresh or mailbox-switch coroutine launched last. refresh() checks it to avoid
   * running two refreshes at once, and selectMailbox cancels it before starting a new one.
   */
  private var activeJob: Job? = null
  internal val exceptionHandler = MailBoxExceptionHandler(this@MailBoxViewModel)
  internal val stateFlow = MutableStateFlow(InboxUiState())

  val state = stateFlow.asStateFlow()

  /**
   * This handler is added to a coroutine's context at launch. When such a coroutine fails, the
   * handler logs the throwable, sets isLoading to false and appends GenericFailure, so a failed
   * refresh does not leave loading switched on.
   */
  internal class MailBoxExceptionHandler(
    private val viewModel: MailBoxViewModel,
  ) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Logger.e(exception)

      with(viewModel.stateFlow) {
        update {
          it.copy(
            isLoading = false,
            events = it.events.plus(InboxEvent.GenericFailure)
          )
        }
      }
    }
  }

  /**
   * The loader reads the mailbox, page, query and both cursors from the current state, not from
   * the key it is given, so performRefresh must reset those fields before calling loadNextItems.
   * requireNotNull throws when no mailbox is selected. Null cursors are passed as empty strings.
   */
  internal val paginator = MailBoxPaginator(
    initialKey = state.value.page,
    onLoadUpdated = { currentPage ->
      val current = stateFlow.value
      val selectedMailbox = requireNotNull(current.mailBox)

      Result.success(
        pageLoader.fetchMessages(
          currentMailboxObject = selectedMailbox,
          pageNumber = current.page,
          query = current.searchQuery,
          next = current.nextPage.orEmpty(),
          previous = current.previousPage.orEmpty()
        )
      )
    },
    onRequestNextKey = { results ->
      // advance the page only when the last page returned results
      stateFlow.value.page + when {
        // For example, on page 3 an empty result keeps the key at 3, while a non-empty result
        // gives 4.
        results.results.isEmpty() -> 0
        else -> 1
      }
    },
    onError = { throwable ->
      stateFlow.update {
        // Any LOADING placeholder rows are dropped, so a failed page leaves only real emails in
        // the list.
        it.copy(
          isLoading = false,
          items = it.items.filter { item -> item.uiItemType != MailItemType.LOADING },
          events = it.events.plus(InboxEvent.GenericFailure)
        )
      }
    },
    onSuccess = { response, newKey ->
      stateFlow.update {
        // New emails are appended after the existing ones. They are then deduplicated by uiKey,
        // keeping the first occurrence, so an email fetched again appears once. Paging ends when a
        // page comes back empty or without a next cursor.
        it.copy(
          isLoading = false,
          items = it.items.plus(response.toUiItems(it))
            .distinctBy { item -> item.uiKey }
            .filter { item -> item.uiItemType != MailItemType.LOADING },
          page = newKey,
          endReached = response.results.isEmpty() || response.nextCursor == null,
          nextPage = response.nextCursor,
          previousPage = response.previousCursor,
        )
      }
    },
  )

  init {
    accountRepo.accountFlow
      .onEach { account ->
        Logger.d("[init] user account change detected: $account")
        stateFlow.update { it.copy(account = account) }
      }
      .launchIn(viewModelScope)

    // Mailbox data flow
    mailRepo.mailBoxes
      .onEach { mailBoxes ->
        Logger.d("[init] mailbox data now available: ${mailBoxes.size}")

        // This picks the selection each time the list changes. For example, with nothing selected
        // and the list [Inbox, Sent], Inbox becomes selected. With Sent selected and a new list
        // that holds an equal Sent, the instance from the new list is kept.
        with(stateFlow) {
          updateAndGet { current ->
            current.copy(
              mailBoxes = mailBoxes,
              mailBox = with(mailBoxes) {
                val previous = stateFlow.value.mailBox

                when {
                  // No previous mailbox, and no data, so keep it that way
                  previous == null && isEmpty() -> null

                  // Select the first mailbox if none is selected
                  previous == null -> {
                    Logger.i("[init] Selecting first mailbox================================")
                    firstOrNull()
                  }

                  // keep it the same if previous and no longer valid
                  !contains(previous) -> previous

                  // update returned instance to previous if the ID matches
                  else -> {
                    // contains has already matched, so this lookup finds the equal element and
                    // first() is only a fallback.
                    firstOrNull { it == previous } ?: first()
                  }
                }
              }
            )
          }
        }
      }
      .launchIn(viewModelScope)

    // A refresh follows once the entire UI state has been unchanged for 1.5 seconds. Emissions
    // arrive as pairs destructured into prev and curr, and distinctUntilChanged drops a pair equal
    // to the last one. Both the first pair, where prev is null, and later pairs call
    // performRefresh, whose interval check still applies.
    SearchQueryMapFlow(source = stateFlow.debounce(timeoutMillis = 1500L))
      .distinctUntilChanged()
      .onEach { (prev, curr) ->
        if (prev == null) {
          Logger.v("[init.onEach] bypassing FIRST SearchQuery debounce. Initial query: $prev")
          performRefresh()
        } else {
          Logger.v("[init.onEach] new SearchQuery ready: $prev")
          performRefresh()
        }
      }
      .launchIn(viewModelScope)

    // Event Consumption Flow
    eventManager.events
      .onEach { appEvent ->
        Logger.d("[init.onEach] app event=$appEvent")
        // A new ObserveEventsLambda is built for each app event and invoked with that event.
        ObserveEventsLambda(this@MailBoxViewModel)(appEvent)
      }.launchIn(viewModelScope)

    // The verification and backup banners
    viewModelScope.launch { ObserveNotificationsLambda(this@MailBoxViewModel)() }

    // This runs on the injected dispatcher and only logs each state emission, including the events
    // still pending.
    viewModelScope.launch(context = dispatcher) {
      state
        .onEach { uiState ->
          Logger.d(
            "[init.updateFlow] structure changed, assessing if new mail arrived. " +
              "Event=${uiState.events}"
          )
        }
        .launchIn(this)
    }
  }

  /**
   * The position continues the numbering after the emails already shown. For example, with 20
   * EMAIL rows present, the result at index 2 gets position 22. showRecipient is true only when
   * the selected mailbox's path equals the Sent folder's path.
   */
  private fun EmailResultsEntity.toUiItems(uiState: InboxUiState): List<UiEmailItem> {
    return this.results
      .mapIndexed { index, ref ->
        with(uiState) {
          val position = items.count { item -> item.uiItemType == MailItemType.EMAIL } + index
          itemMapper.createEmail(
            ref,
            position = position,
            showRecipient = this.mailBox?.path == DefaultFolders.Sent.path
          )
        }
      }
  }

  /**
   * Unless refresh is true, a call made within MIN_REFRESH_INTERVAL_MILLIS of lastRefreshed
   * returns at once; for example, a call 400 ms after the last refresh does nothing. With a
   * mailbox selected, this clears the items, resets page to 1, clears both cursors and stamps
   * lastRefreshed before loading.
   */
  suspend fun performRefresh(
    isLoading: Boolean = true,
    refresh: Boolean = false,
  ) {
    val current = state.value
    val timeSinceLastRefresh = System.currentTimeMillis() - current.lastRefreshed

    // if we've refreshed recently and the refresh is not forced, ignore subsequent requests
    if (!refresh && timeSinceLastRefresh < MIN_REFRESH_INTERVAL_MILLIS) {
      Logger.v("[performRefresh] refresh skipped, already refreshed recently…")
      return
    }

    // With no mailbox selected the state is left as it is, including isLoading and lastRefreshed.
    when (current.mailBox) {
      null -> {
        Logger.i("[performRefresh] Skipping as no mailbox is selected…")
      }

      else -> {
        Logger.i("[performRefresh] Performing COMPLETE refresh…")

        stateFlow.update {
          it.copy(
            isLoading = isLoading,
            items = emptyList(),
            page = 1,
            nextPage = null,
            previousPage = null,
            endReached = false,
            lastRefreshed = System.currentTimeMillis(),
          )
        }

        // This call must come after the reset above, because the paginator's loader takes the page
        // and cursors from stateFlow.
        paginator.loadNextItems()
      }
    }
  }

  /**
   * The call is ignored while the previous job is still active. A job that has completed or been
   * cancelled is simply replaced.
   */
  fun refresh() {
    activeJob?.let { current ->
      if (current.isActive) {
        Logger.w("[refresh] Skipping refresh as a job is already in progress")
        return
      } else {
        // existing job is complete (cancelled, or completed), so we can continue
      }
    }

    Logger.i("[refresh] performing full refresh based on current state")
    // This refresh is not forced, so the minimum interval still applies.
    activeJob = viewModelScope.launch(context = exceptionHandler) {
      performRefresh(isLoading = true, refresh = false)
    }
  }

  /**
   * Choosing the mailbox that is already selected does nothing. Otherwise the running job is
   * cancelled and a forced refresh starts, which skips the interval check.
   */
  fun selectMailbox(mailBox: MailBoxEntity) {
    stateFlow.apply {
      if (value.mailBox != mailBox) {
        update {
          it.copy(
            mailBox = mailBox
          )
        }

        activeJob?.cancel()
        activeJob = viewModelScope.launch(exceptionHandler) {
          performRefresh(refresh = true)
        }
      }
    }
  }

  fun moveMailTo(mailItems: List<UiEmailItem>, targetMailbox: MailBoxEntity) {
    viewModelScope.launch {
      // The list is captured before the removal, so a failure restores it as it was when the move
      // began.
      val previousItems = stateFlow.value.items
      try {
        // Items are removed from the UI before the repository move. On failure, the catch puts
        // the items back and adds a failure event.
        stateFlow.update { it.copy(items = it.items.filterNot { item -> item in mailItems }) }
        mailRepo.moveEmailsTo(messages = mailItems, targetMailbox = targetMailbox)
      } catch (e: Exception) {
        Logger.e(e)
        stateFlow.update { it.copy(items = previousItems, events = it.events.plus(InboxEvent.GenericFailure)) }
      }
    }
  }

  // --- The list's actions, as the mailbox screen calls them ---

  fun fetchNextBatchOfEmails() {
    // FetchNextBatchContinuation, built with this view model, serves as the coroutine body.
    viewModelScope.launch(block = FetchNextBatchContinuation(this))
  }

  /** Takes the mails off the list at once; they are trashed when the undo snackbar goes away. */
  fun deleteMail(mails: List<UiEmailItem>) {
    // Rows are matched by uiKey. The event carries copies with isSelected cleared, so an undo
    // works on unselected items.
    val keys = mails.map { it.uiKey }.toSet()
    stateFlow.update {
      it.copy(
        items = it.items.filterNot { item -> item.uiKey in keys },
        events = it.events + InboxEvent.MessagesTrashed(mails.map { mail -> mail.copy(isSelected = false) }),
      )
    }
  }

  fun undoTrash(event: InboxEvent.MessagesTrashed) {
    // The undo runs on the injected dispatcher, not on the scope's default dispatcher.
    viewModelScope.launch(dispatcher) { undoTrashAction2(event) }
  }

  internal suspend fun undoTrashAction2(event: InboxEvent.MessagesTrashed) = UndoTrashAction(this, event)()

  fun onTrashedSnackbarDismissed(event: InboxEvent.MessagesTrashed) {
    // The event the snackbar showed is passed on to FinaliseTrashContinuation.
    viewModelScope.launch(block = FinaliseTrashContinuation(this, event))
  }

  fun consumeEvent(event: InboxEvent) {
    // Every pending event with the same id is removed. An event the UI never passes here stays in
    // the events list.
    stateFlow.update { it.copy(events = it.events.filter { pending -> pending.id != event.id }) }
  }

  fun toggleReadState(mails: List<UiEmailItem>, read: Boolean) {
    // UI failures go to exceptionHandler, which clears loading and appends GenericFailure.
    viewModelScope.launch(exceptionHandler) { ToggleReadStateAction(mails, this@MailBoxViewModel, read)() }
  }

  fun toggleFavouriteState(mails: List<UiEmailItem>, favourite: Boolean) {
    viewModelScope.launch(exceptionHandler) { ToggleFavouriteLambda(mails, this@MailBoxViewModel, favourite)() }
  }

  fun onEmailSelectionToggled(mail: UiEmailItem) {
    stateFlow.update {
      // Only the row with the same uiKey has its isSelected flipped. All other rows keep their
      // existing instances.
      it.copy(items = it.items.map { item -> if (item.uiKey == mail.uiKey) item.copy(isSelected = !item.isSelected) else item })
    }
  }

  fun deselectEverything() {
    stateFlow.update { it.copy(items = it.items.map { item -> item.copy(isSelected = false) }) }
  }

  /** The search runs once the text has rested (the debounced state flow above). */
  fun onQueryChanged(query: String) {
    // Each change to the text clears searchActioned, so a search must be actioned again through
    // search().
    stateFlow.update { it.copy(searchQuery = query, searchActioned = false) }
  }

  fun search() {
    stateFlow.update { it.copy(searchActioned = true) }
  }

  fun searchCancelled() {
    stateFlow.update { it.copy(searchQuery = "", searchActioned = false) }
  }

  fun onNotificationTapped(notification: UiNotificationItem) {
    // NOT_VERIFIED also launches a verification status refresh while its event is queued. This
    // when has no else branch, so each VerificationStatus value needs a branch of its own.
    val event = when (notification.notificationType) {
      VerificationStatus.NOT_VERIFIED -> InboxEvent.VerificationRequested.also {
        viewModelScope.launch(exceptionHandler) { RefreshVerificationStatus(accountRepo).run() }
      }
      VerificationStatus.BACKUP_REQUIRED -> InboxEvent.BackupRequested
    }
    stateFlow.update { it.copy(events = it.events + event) }
  }

  fun onNotificationDismissed(notification: UiNotificationItem) {
    // A new NotificationDismissedLambda is built for the tapped notification and run in the view
    // model's scope.
    viewModelScope.launch { NotificationDismissedLambda(this@MailBoxViewModel, notification)() }
  }

  companion object {
    /** A refresh not forced by the user is skipped within this time of the last one. */
    const val MIN_REFRESH_INTERVAL_MILLIS = 1_000L
  }
}
