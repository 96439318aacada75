// Stand-in: the OpenPGP library's ConsumerOptions under its shrunk name: e maps each decryption key ring to its protector.
package Qg

import org.bouncycastle.openpgp.PGPSecretKeyRing

class a_2 {
    @JvmField val e: MutableMap<PGPSecretKeyRing, Yg.b_2> = LinkedHashMap()
}
