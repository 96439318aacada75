/*
 * Keeps a generated key pair and a numbered list of private keys in secure preferences. Saving
 * parses a JSON key pair, stores both halves, registers the public key with the backend and, on
 * success, writes the new key plus backend keys as indexed entries with a count. Reading walks
 * indexes from zero up to that count.
 */
package app.pgp.keys

import api.MailboxApi
import api.model.UpdatePublicKeyRequest
import store.SecurePreferencesDataStore
import keys.PublicPrivateKeyPair
import logging.Logger
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class KeyRepository(
    private val securePrefs: SecurePreferencesDataStore,
    private val srvApiService: MailboxApi,
    private val gson: Gson,
    private val dispatcher: CoroutineDispatcher
) {

    fun getPrivateKeys(): List<String> {
        // A blank count means no list was saved; a non-numeric value makes toInt throw.
        val total = securePrefs.getStringOrEmpty("TOTAL_PRIVATE_KEYS")
            .takeIf { it.isNotEmpty() }
            ?.toInt()

        if (total == null) return emptyList()

        return List(total) { index ->
            securePrefs.getStringOrEmpty("PRIVATE_KEY_$index")
        }
    }

    suspend fun savePublicPrivateKeyPair(json: String) {
        withContext(dispatcher) {
            val result = gson.fromJson(json, PublicPrivateKeyPair::class.java)
            securePrefs.putString("GENERATED_PUBLIC_KEY", result.publicKey)
            securePrefs.putString("GENERATED_PRIVATE_KEY", result.privateKey)

            val updatePublicKeyResponse =
                srvApiService.updatePublicKey(UpdatePublicKeyRequest(result.publicKey))

            // A null or false flag throws, though the generated pair is already stored.
            if (updatePublicKeyResponse.success == true) {
                val dtoTmpKeysResponse =
                    srvApiService.getTmpKeys().also {
                        Logger.i("Retrieved legacy private keys, total: ${it.tmpKeys?.size ?: 0}")
                    }.tmpKeys?.filter { it.isNotEmpty()}?.toTypedArray() ?: emptyArray()

                // The new private key is stored first, followed by the legacy keys from the backend.
                val privateKeysList = arrayOf(result.privateKey) + dtoTmpKeysResponse
                // A new key plus two backend keys writes indexes 0 to 2 and a count of 3.
                privateKeysList.forEachIndexed { i, value ->
                    securePrefs.putString("PRIVATE_KEY_$i", value)
                }
                // Stale entries beyond this count are never read.
                securePrefs.putString("TOTAL_PRIVATE_KEYS", privateKeysList.size.toString())
            } else {
                throw Exception("Failed to update backend with new public key")
            }
        }
    }
}
