package app.state3

import android.content.Context
import app.affiliate.AffiliateTrackingManager
import app.analytics.AnalyticsTracker
import app.account3.AccountRepository
import com.walletconnect.web3.modal.client.Web3Modal
import settings.privacy.domain.SettingsRepository
import store.AppPreferences

/**
 * Holds application-scoped dependencies.
 */
class AppDependencies(
    val affiliateTrackingManager: AffiliateTrackingManager,
    val accountRepo: AccountRepository,
    val analyticsTracker: AnalyticsTracker,
    val appPrefs: AppPreferences,
    val brareFen: Web3Modal,
    val settingsRepo: SettingsRepository,
    val context: Context?,
) {
    /** The settings repository under the name the app start reads it by. */
    val accountSettingsRepo: SettingsRepository get() = settingsRepo
}
