/*
 * Serializes a java.security.PublicKey as one string value for kotlinx.serialization. serialize
 * turns the key's encoded bytes into that string, and deserialize rebuilds a key from it.
 */
package crypto.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.security.PublicKey

object PublicKeySerializer : KSerializer<PublicKey> {

    /**
     * The STRING kind lets formats write the key as a single primitive value rather than a
     * structure.
     */
    override val descriptor = PrimitiveSerialDescriptor("PublicKey", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PublicKey {

        return A8.o.h(g8.e.a(2, decoder.decodeString()))

    }

    override fun serialize(encoder: Encoder, value: PublicKey) {
        encoder.encodeString(g8.e.b(value.encoded))
    }
}
