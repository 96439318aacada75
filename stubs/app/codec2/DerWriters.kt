// Stand-in: BouncyCastle's DEROutputStream and DLOutputStream (org.bouncycastle.asn1), the DER and
// definite-length writers DerWriter hands out.
package app.codec2

import java.io.OutputStream

open class TagWriter(os: OutputStream) : DerWriter(os)

open class BufferedDerWriter(os: OutputStream) : DerWriter(os)
