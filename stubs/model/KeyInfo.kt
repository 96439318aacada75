// Stand-in for the key model the merged DerWriter.toKeyInfo builds; only the fields it sets.
package model

import java.util.Date

data class DocumentInfo(val name: String, val hash: String)

data class AlgorithmDetails(val name: String, val parameters: String?)

data class ParentSignature(val keyId: String, val signature: String)

data class RootKeyInfo(val signature: String, val parentSignatures: List<ParentSignature>)

data class AssuranceSignature(val keyId: String, val signature: String)

data class ChildKey(
    val chainLength: Int,
    val encryptionAlgorithm: String?,
    val encryptedSk: String?,
    val signingCommitment: String?,
    val encryptionCommitment: String?,
    val valueCommitment: String?,
    val splitId: String?,
    val encodedOverlappingSplitIds: String?,
    val peers: List<String>?,
)

data class KeyInfo(
    val version: Int,
    val algorithmDetails: AlgorithmDetails,
    val expirationDate: Date,
    val clarificationsUntil: String?,
    val refreshAt: String?,
    val refreshedKeyHash: String?,
    val rootKeyInfo: RootKeyInfo,
    val issuedAt: String?,
    val chainLength: Int,
    val mainDocument: DocumentInfo,
    val publicKey: String,
    val signature: String,
    val encoding: String?,
    val endorsement: String?,
    val commitments: List<String>?,
    val iv: String?,
    val encryptionAlgorithm: String?,
    val encryptedSk: String?,
    val skHash: String?,
    val deauthorizationMessageChain: List<String>?,
    val assuranceSignature: AssuranceSignature?,
    val addedTxs: List<DocumentInfo>,
    val commitmentUpgrades: List<DocumentInfo>,
    val upgradedKeyHash: String?,
    val childKeys: List<ChildKey>,
    val hasChildKeys: Boolean,
    val pendingTxs: List<DocumentInfo>,
    val isSameAsParent: Boolean,
)
