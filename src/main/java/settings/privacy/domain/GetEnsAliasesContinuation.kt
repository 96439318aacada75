/*
 * Fetches ENS names for the current account's primary email and wraps each as an ENS AliasEntity.
 * The list replaces ensAliases in alias state and is returned. requireNotNull throws when no
 * account is present.
 */
package settings.privacy.domain

import app.alias.AliasType
import app.settings2.AliasEntity
import kotlinx.coroutines.flow.update

suspend fun SettingsRepository.getEnsAliases(): List<AliasEntity> {
    val email = requireNotNull(authStore.currentAccount).primaryEmail
    val ensNames = privacyApi.getEnsNames(email)
    val aliases = ensNames.map { name ->
        AliasEntity(alias = name, type = AliasType.ENS)
    }
    mutableAliasState.update {
        it.copy(
            ensAliases = aliases
        )
    }
    return aliases
}
