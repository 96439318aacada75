/*
 * Looks up the free-name alias for the current account's primary email and publishes it to alias
 * state as a list of zero or one entries.
 */
package settings.privacy.domain

import app.alias.AliasType
import app.settings2.AliasEntity
import kotlinx.coroutines.flow.update

suspend fun SettingsRepository.getFreeNameAlias(): List<AliasEntity> {
    val email = requireNotNull(authStore.currentAccount).primaryEmail
    val freeName = privacyApi.getFreeName(email)
    // A null fullName yields an empty list, so freeNameAliases in the state is cleared rather than
    // kept.
    val result = freeName.fullName?.let { listOf(AliasEntity(alias = it, type = AliasType.FREE_NAME)) } ?: emptyList()
    mutableAliasState.update {
        it.copy(
            freeNameAliases = result
        )
    }
    return result
}
