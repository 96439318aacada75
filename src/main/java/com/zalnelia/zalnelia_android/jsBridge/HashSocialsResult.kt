/*
 * Sealed result whose only case holds an email hash and a platform user id hash, made Parcelable
 * via @Parcelize.
 */
package com.zalnelia.zalnelia_android.jsBridge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HashSocialsResult {
    @Parcelize
    data class HashSocialsSuccess(
        val emailHash: String,
        val platformUserIdHash: String
    ) : HashSocialsResult(), Parcelable
}
