/*
 * Enables an alias through the API and marks it selected in alias state only if the result reports
 * success. Otherwise it throws AliasException and leaves the state unchanged.
 */
package settings.privacy.domain

import app.alias.AliasException
import app.settings2.AliasEntity
import kotlinx.coroutines.flow.update
import app.alias.EnableAliasRequest

@Throws(AliasException::class)
internal suspend fun SettingsRepository.selectAlias(alias: AliasEntity) {
    val response = privacyApi.enableAlias(
        EnableAliasRequest(
            alias = alias.alias,
            type = alias.type
        )
    )
    if (!response.result.isSuccess()) {
        throw AliasException("Problem setting Alias")
    }
    mutableAliasState.update {
        it.copy(selectedAlias = alias)
    }
}
