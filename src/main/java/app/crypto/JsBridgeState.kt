/*
 * Holds one snapshot of the JS bridge: the current BridgeState plus nullable string results, each
 * null until a value is set. The no-argument constructor gives the Idle start, and the data-class
 * copy() can fill some fields while keeping the others unchanged.
 */
package app.crypto

import com.zalnelia.zalnelia_android.jsBridge.BridgeState

/**
 * Every result is nullable so a state carries only the values produced so far; generatedShares is
 * the one list-valued field.
 */
data class JsBridgeState(
    val action: BridgeState,
    val dataHashed: String?,
    val hashedEmail: String?,
    val hashPlatformUserId: String?,
    val computedPgpKey: String?,
    val shareSecret: String?,
    val decodedShare: String?,
    val serverShareSecret: String?,
    val decryptedServerShare: String?,
    val recoveredEntropy: String?,
    val generatedEntropy: String?,
    val generatedEntropyHash: String?,
    val generatedShares: List<String>?,
    val shareEmailSalt: String?,
    val shareEmailKey: String?,
    val shareEmailEncrypted: String?,
    val sharePlatformSalt: String?,
    val sharePlatformKey: String?,
    val sharePlatformEncrypted: String?,
    val passwordShareSalt: String?,
    val passwordShareKey: String?,
    val passwordShareEncrypted: String?,
    val privateKey: String?,
    val walletAddress: String?
) {
    /** Before any action: idle, nothing computed yet. */
    constructor() : this(
        BridgeState.Idle, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null
    )
}
