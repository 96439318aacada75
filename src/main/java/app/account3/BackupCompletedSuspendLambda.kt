package app.account3

import app.state2.AppEvent
import app.logging.Logger2
import api.model.UpdateUserRequest
import kotlinx.coroutines.withContext

/**
 * Reports to the server that the current account has been backed up
 * and emits [AppEvent.BackupCompleted].
 */
internal suspend fun AccountRepository.backupCompleted() {
    withContext(dispatcher) {
        // With no account, nothing is sent and no event is emitted.
        val account = accountState.value ?: return@withContext
        userService.updateUser(
            account.userId,
            UpdateUserRequest(),
        )
        // Emitted only after updateUser returns; if it throws, no event is sent.
        eventBus.emitEvent(AppEvent.BackupCompleted)
        Logger2.i("Account Backup has been completed")
    }
}
