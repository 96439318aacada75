/*
 * Refreshes alias state: three alias loaders and a selected-alias lookup run at the same time on
 * the repository scope. When all of them finish, the stored selection is matched against the
 * combined alias lists and written back.
 */
package settings.privacy.domain

import app.crashreporting.AppDispatchers
import app.logging.Logger2
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Kotlin: Provides repository operation for domain refresh alias configuration coroutine.
 */
internal suspend fun SettingsRepository.refreshAliasConfiguration() {
    val jobUd = scope.launch(AppDispatchers.defaultType) {
        withContext(dispatcher) {
            getUdAliases()
        }
    }
    val jobFreeName = scope.launch(AppDispatchers.defaultType) {
        withContext(dispatcher) {
            getFreeNameAlias()
        }
    }
    val jobEns = scope.launch(AppDispatchers.defaultType) {
        withContext(dispatcher) {
            getEnsAliases()
        }
    }
    val selectedAliasString = scope.async {
        withContext(dispatcher) {
            getSelectedAlias()
        }
    }
    // Waits for all four jobs before reading the alias lists, so the match below never runs while
    // a loader is still in progress.
    listOf(jobUd, jobFreeName, jobEns, selectedAliasString).joinAll()
    try {
        val selectedAliasId = selectedAliasString.await()
        val selectedAlias = if (selectedAliasId != null) {
            val aliases = mutableAliasState.value.run {
                ensAliases + udAliases + freeNameAliases
            }
            // Picks the first alias, checking ens, then UD, then free-name, whose text appears
            // anywhere in the stored id. A null id or no match clears the selection.
            aliases.firstOrNull {
                selectedAliasId.contains(it.alias)
            }
        } else null
        mutableAliasState.update {
            it.copy(selectedAlias = selectedAlias)
        }
    } catch (ex: Exception) {
        Logger2.instance.e(ex, "Problem refreshing alias configuration")
    }
}
