// Stand-in: BouncyCastle's PGPObjectFactory under its shrunk name: a is its packet stream, b its
// fingerprint calculator; the companion's a is its iterator (hands on to org.bouncycastle.openpgp.PGPObjectFactory).
package Af

import java.io.InputStream
import org.bouncycastle.openpgp.PGPObjectFactory
import org.bouncycastle.openpgp.PGPRuntimeOperationException
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator

open class j_2 {
    @JvmField var a: InputStream? = null
    @JvmField var b: Any? = null

    companion object {
        /** The factory's objects in stream order; a read failure surfaces as r_2 with its cause. */
        @JvmStatic
        fun a(factory: j_2): Iterator<Any> {
            val objects = PGPObjectFactory(requireNotNull(factory.a), BcKeyFingerprintCalculator()).iterator()
            return object : Iterator<Any> {
                override fun hasNext(): Boolean = rethrow { objects.hasNext() }
                override fun next(): Any = rethrow { objects.next()!! }
            }
        }

        private inline fun <T> rethrow(block: () -> T): T = try {
            block()
        } catch (e: PGPRuntimeOperationException) {
            throw r_2(e.cause)
        }
    }
}
