// Stand-in: Tink's TinkFipsUtil under the readable names a merged callback uses; the compatibility value is Tink's own.
package fips

import com.google.crypto.tink.config.internal.TinkFipsUtil

object Fips {
    object FipsCompatibility {
        @JvmField val ALGORITHM_NOT_FIPS: TinkFipsUtil.AlgorithmFipsCompatibility =
            TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS
    }
}
