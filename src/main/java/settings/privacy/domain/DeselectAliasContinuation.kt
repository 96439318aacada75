/*
 * Disables the given alias through the privacy API. Only on a successful result does it clear the
 * selected alias in alias state; otherwise it throws AliasException and leaves state unchanged.
 */
package settings.privacy.domain

import app.alias.AliasException
import app.alias.DisableAliasRequest
import app.settings2.AliasEntity
import kotlinx.coroutines.flow.update

suspend fun SettingsRepository.deselectAlias(alias: AliasEntity) {
    val response = privacyApi.disableAlias(DisableAliasRequest(alias.alias))
    if(!response.result.isSuccess) {
        throw AliasException("Problem setting Alias")
    }
    mutableAliasState.update {
        it.copy(
            selectedAlias = null
        )
    }
}
