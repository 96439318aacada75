// Stand-in: BouncyCastle's custom named-curve table (org.bouncycastle.crypto.ec.CustomNamedCurves) by curve id.
package ecnames

import asn1.ObjectId
import org.bouncycastle.crypto.ec.CustomNamedCurves
import x9.CurveHolder
import java.util.AbstractMap

object CurveRegistry {
    /** Looks the id up in the real table; unknown ids give null. */
    @JvmField
    val BY_OID: Map<Any?, Any?> = object : AbstractMap<Any?, Any?>() {
        override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> get() = mutableSetOf()
        override fun get(key: Any?): Any? {
            val oid = (key as? ObjectId)?.real() ?: return null
            val params = CustomNamedCurves.getByOID(oid) ?: return null
            return CurveHolder(object : org.bouncycastle.asn1.x9.X9ECParametersHolder() {
                override fun createParameters() = params
            })
        }
    }
}
