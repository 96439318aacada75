// Host stand-in: the Android key store ("AndroidKeyStore" JCA provider), which Robolectric lacks. Keys live in memory, per process; the host
// (tests, the start command) calls install() before the app opens its encrypted preferences.
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    private const val NAME = "AndroidKeyStore"
    private val keys = ConcurrentHashMap<String, Key>()

    /** Registers the stand-in provider unless an "AndroidKeyStore" provider is already there. */
    @JvmStatic
    @Synchronized
    fun install() {
        if (Security.getProvider(NAME) == null) Security.addProvider(StandInProvider())
    }

    private class StandInProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android key store") {
        init {
            putService(object : Service(this, "KeyStore", NAME, StoreSpi::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = StoreSpi()
            })
            putService(object : Service(this, "KeyGenerator", "AES", AesGeneratorSpi::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesGeneratorSpi()
            })
        }
    }

    private class StoreSpi : KeyStoreSpi() {
        /**
         * One date per store instance serves every alias, not the time each key was stored as the
         * real store reports.
         */
        private val created = Date()
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) created else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    private class AesGeneratorSpi : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) { random?.let { this.random = it } }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec ?: throw java.security.InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            // Only alias and key size are read; purposes, block modes, padding and
            // user-authentication rules go unenforced, unlike the real store.
            alias = spec.keystoreAlias
            if (spec.keySize > 0) bits = spec.keySize
            random?.let { this.random = it }
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            bits = keysize
            random?.let { this.random = it }
        }

        override fun engineGenerateKey(): SecretKey {
            // Keys are plain SecretKeySpec bytes that getEncoded exposes, whereas real Android key
            // store keys never reveal their material.
            val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
            alias?.let { keys[it] = key }
            return key
        }
    }
}
