/*
 * Checks that PublicKeySerializer writes a P-256 EC public key as one JSON string holding the
 * Base64 of its encoded form, and that decoding that string gives back an equal key.
 */
package crypto.serialization

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.Base64

class PublicKeySerializerTest {
    @Test
    fun roundTripsAnEcPublicKeyAsOneBase64String() {
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"))
        val key = generator.generateKeyPair().public

        val json = Json.encodeToString(PublicKeySerializer, key)
        assertEquals("\"" + Base64.getEncoder().encodeToString(key.encoded) + "\"", json)
        assertEquals(key, Json.decodeFromString(PublicKeySerializer, json))
    }
}
