// Stand-in for a merged R8 utility class: the members the library copies call (a named-curve
// lookup handing on to BouncyCastle's ECNamedCurveTable, listOf (also as recipientsOf and toMailDtos), and sRGB luminance).
package app.util

import androidx.compose.ui.graphics.luminance
import asn1.ObjectId
import org.bouncycastle.asn1.x9.ECNamedCurveTable
import x9.CurveParams

object MessageBuilder {
    @JvmStatic
    fun findCurve(oid: ObjectId): CurveParams? = ECNamedCurveTable.getByOID(oid.real())?.let { CurveParams(it) }

    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)

    /** The same one-element list, as the sign-in's welcome messages call it. */
    @JvmStatic
    fun <T> recipientsOf(element: T): List<T> = listOf(element)

    /** The same one-element list, as the mail repository's seen-state update calls it. */
    @JvmStatic
    fun <T> toMailDtos(element: T): List<T> = listOf(element)

    /** Compose's Color.luminance() of a packed colour (sRGB relative luminance). */
    @JvmStatic
    fun luminance(color: Long): Double = androidx.compose.ui.graphics.Color(color.toULong()).luminance().toDouble()
}
