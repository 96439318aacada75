// Stand-in: BouncyCastle's RosstandartObjectIdentifiers (org.bouncycastle.asn1.rosstandart), the GOST 2012 key ids.
package gost2012

import asn1.ObjectId

object Gost2012Oids {
    @JvmField val GOST_2012_256 = ObjectId("1.2.643.7.1.1.1.1")
    @JvmField val GOST_2012_512 = ObjectId("1.2.643.7.1.1.1.2")
}
