// Stand-in: BouncyCastle's GOST curve table (org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves) by curve id.
package gost

import asn1.ObjectId
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves
import x9.CurveHolder
import java.util.AbstractMap

object GostCurves {
    @JvmField
    val BY_OID: Map<Any?, Any?> = object : AbstractMap<Any?, Any?>() {
        // The entries are empty, so size, iteration and containsKey find no curves even where get
        // returns one.
        override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>> get() = mutableSetOf()
        override fun get(key: Any?): Any? {
            val oid = (key as? ObjectId)?.real() ?: return null
            val params = ECGOST3410NamedCurves.getByOIDX9(oid) ?: return null
            return CurveHolder(object : org.bouncycastle.asn1.x9.X9ECParametersHolder() {
                override fun createParameters() = params
            })
        }
    }
}
