package app.composemail

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.settings2.PreferencesState
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.contacts.AddressParser
import app.mail.model.Contact
import app.mailformat.EmailValidator
import app.mail3.MailBodyBuilder
import app.state.AppStateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mail.MailRepository
import serialization.DescriptorHelper
import settings.privacy.domain.SettingsRepository
import store.AttachmentStore

class ComposeEmailViewModel(
    val mailRepo: MailRepository,
    val accountRepository: AccountRepository,
    val draftBuilder: MailBodyBuilder,
    val prefs: AddressParser,
    val recipientFactory: DescriptorHelper,
    val dispatcher: CoroutineDispatcher,
    val attachmentStore: AttachmentStore,
    val appStateRepo: AppStateRepository,
    private val settingsRepo: SettingsRepository
) : ViewModel() {
    val stateFlow = MutableStateFlow(ComposeEmailState())
    val uiState = stateFlow.asStateFlow()

    init {
        // Both observers share textFlow, so a space-terminated address can reach addRecipient
        // twice. The duplicate check there keeps it from being added again.
        val textFlow = FilteredTextFlow(MappedTextFlow(stateFlow))

        viewModelScope.launch(context = dispatcher) {
            DebouncedTextObserver(textFlow, this@ComposeEmailViewModel).observe()
        }

        viewModelScope.launch(context = dispatcher) {
            CharTriggerObserver(textFlow, this@ComposeEmailViewModel).observe()
        }

        // Reads the viral-link setting once at creation. Later changes to the setting do not reach
        // this state.
        stateFlow.update { it.copy(isViralLinkEnabled = settingsRepo.mutableState.value.isViralLinkEnabled) }
    }

    /** The dispatcher loading runs on, under the name the activity uses. */
    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /** The mail repository, under the name the compose jobs use. */
    val mailRepository: MailRepository get() = mailRepo

    /** The account's settings (viral link), which the activity follows. */
    val accountSettingsRepo: SettingsRepository get() = settingsRepo

    /**
     * Opens the composer in [mode]: the answered or forwarded mail ([mailBoxId], [emailId]), a
     * mailto [shareUri] for a new mail, or the wallet's [entropy] for the backup mail.
     */
    suspend fun load(mode: MailComposeAction, mailBoxId: String?, emailId: Int?, shareUri: Uri?, entropy: String?) {
        InitComposeModeJob(this, mode, mailBoxId, emailId, shareUri, entropy).run()
    }

    /** A change of the account's settings: the viral link footer follows its switch. */
    fun onSettingsChanged(settings: PreferencesState) {
        stateFlow.update { it.copy(isViralLinkEnabled = settings.isViralLinkEnabled) }
    }

    companion object {
        // Turns the typed text into a recipient when it is a valid address and clears the input
        fun addRecipient(vm: ComposeEmailViewModel, it: String) {
            // Blank or invalid text leaves the state untouched, including toText.
            if (it.isNotBlank()) {
                val raw = it.trim()
                val contact =
                    if (EmailValidator.isValid(raw))
                        Contact(address = raw, name = "")
                    else
                        null

                contact?.let {
                    // update may rerun this block when another update races it, so gravatarFor can
                    // run more than once per add.
                    vm.stateFlow.update { current ->
                        val recipient = vm.recipientFactory.gravatarFor(contact = it)
                        val exists = current.to.any { existing -> existing.contact.address == recipient.contact.address }
                        // A known address keeps toText as typed but marks it processed. A new one
                        // is appended and the input is cleared.
                        if (exists)
                            current.copy(
                                toTextProcessed = true,
                            )
                        else
                            current.copy(
                                to = (current.to + recipient).distinctBy { it.contact.address },
                                toText = "",
                                toTextProcessed = true,
                            )
                    }
                }
            }
        }
    }
}
