// Stand-in: the Coinbase Wallet SDK's public key serializer under its shrunk name (c_2.a): the merged
// crypto.serialization.PublicKeySerializer.
package n3

import crypto.serialization.PublicKeySerializer
import java.security.PublicKey
import kotlinx.serialization.KSerializer

object c_2 {
    @JvmField
    val a: KSerializer<PublicKey> = PublicKeySerializer
}
