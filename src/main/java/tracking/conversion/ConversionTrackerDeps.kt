/*
 * Bundles the dispatcher, conversion API and digester that the conversion trackers share.
 */
package tracking.conversion

import app.api.ConversionApi
import hashing.Digester
import kotlinx.coroutines.CoroutineDispatcher

class ConversionTrackerDeps(
    val dispatcher: CoroutineDispatcher,
    val twitterAdsService: ConversionApi,
    val digester: Digester,
)
