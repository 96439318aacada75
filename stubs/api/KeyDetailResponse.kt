// Stand-in for the key-detail response the merged DerWriter.toKeyInfo maps (no server call of this
// app returns it); only the fields that mapping reads.
package api

data class DocumentInfoResponse(val name: String?, val hash: String)

data class AlgorithmDetailsResponse(val name: String, val parameters: String?)

data class ParentSignatureResponse(val keyId: String, val signature: String)

data class RootKeyInfoResponse(val signature: String, val parentSignatures: List<ParentSignatureResponse>)

data class AssuranceSignatureResponse(val keyId: String, val signature: String)

data class ChildKeyResponse(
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

data class KeyDetailResponse(
    val version: Int,
    val algorithmDetails: AlgorithmDetailsResponse,
    val expirationDate: String,
    val clarificationsUntil: String?,
    val refreshAt: String?,
    val refreshedKeyHash: String?,
    val rootKeyInfo: RootKeyInfoResponse,
    val issuedAt: String?,
    val chainLength: Int,
    val mainDocument: DocumentInfoResponse,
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
    val assuranceSignature: AssuranceSignatureResponse?,
    val addedTxs: List<DocumentInfoResponse>?,
    val commitmentUpgrades: List<DocumentInfoResponse>?,
    val upgradedKeyHash: String?,
    val childKeys: List<ChildKeyResponse>,
)
