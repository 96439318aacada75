// Stand-in: BouncyCastle's Interleave (org.bouncycastle.math.raw) as the merged field arithmetic calls it.
package bits

import org.bouncycastle.math.raw.Interleave

object BitInterleaver {
    /** expand64To128 of the first [count] words of x into zz. */
    @JvmStatic
    fun expand(x: LongArray, zz: LongArray, count: Int) = Interleave.expand64To128(x, 0, count, zz, 0)
}
