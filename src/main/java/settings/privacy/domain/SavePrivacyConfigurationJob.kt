package settings.privacy.domain

import api.model.AliasResponse
import app.settings2.AgeRange
import app.settings2.Mode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the e-mail filters (savePrivacyConfiguration) as the block the onboarding's next step runs
 * on the repository's dispatcher. [continuation] is the decompiled lambda's completion; unused.
 */
class SavePrivacyConfigurationCoroutine(
    private val web2Filter: AgeRange?,
    private val web3Filter: Mode?,
    private val repository: SettingsRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> AliasResponse? {
    override suspend fun invoke(scope: CoroutineScope): AliasResponse? =
        repository.savePrivacyConfiguration(web2Filter, web3Filter)
}
