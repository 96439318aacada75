package settings.privacy.domain

import api.model.AliasResponse
import app.settings2.AgeRange
import app.settings2.Mode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The filters' save as a coroutine block, as the onboarding's privacy step runs it on the
 * repository's dispatcher: savePrivacyConfiguration with the web2 and web3 filters.
 */
class SavePrivacyConfigurationCoroutine(
    private val web2Filter: AgeRange?,
    private val web3Filter: Mode?,
    private val repository: SettingsRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AliasResponse? {
    override suspend fun invoke(scope: CoroutineScope): AliasResponse? =
        repository.savePrivacyConfiguration(web2Filter, web3Filter)
}
