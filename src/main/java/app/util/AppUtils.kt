/*
 * Groups unrelated helpers behind one class: an instance serves as a Gson ObjectConstructor, a
 * Mapper and a Supplier chosen by type, and the companion holds static functions. One cluster
 * works on two-word GF(2) values: multiply runs implMultiply, which re-splits each operand into
 * 57-bit limbs and combines three implMulw products, then reduce folds the four-word product back
 * into two words, and squareN repeats square-and-reduce. Another cluster maps ButtonVariant and
 * ButtonSize ordinals to colors, paddings, heights and text styles, reading theme values through
 * readColors and readTypography. On every path that returns normally, each composer.e call is
 * matched by a composer.F call.
 */
package app.util

import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.layout.f_2
import app.ui.button.ButtonSize
import app.ui.button.ButtonVariant
import background.Background
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzof
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import mapping.Mapper
import model.Item
import supply.Supplier
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import java.math.BigInteger
import T.*

class AppUtils(@JvmField val type: Int) : Mapper, Supplier, ObjectConstructor<Any> {

    // Returns a new empty LinkedTreeMap on every call, so objects built through this constructor
    // never share one map; type plays no part here.
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    // Identity mapping: the same Item reference comes back with no conversion, whatever type
    // holds.
    override fun map(item: Item): Any = item

    // Only a type of exactly 6 selects zzna.zzav(); every other value, zero and negatives
    // included, falls to zzof.zzb(), and the chosen call runs again on each get.
    override fun get(): Any = when (type) {
        6 -> zzna.zzav()
        else -> zzof.zzb()
    }

    fun interpolate(x: Float, y: Float, first: Any?, second: Any?, u: Float, v: Float, w: Float): Any =
        throw NullPointerException()

    // Every public member is @JvmStatic, so Java callers reach them as static methods on AppUtils
    // as well as through Companion. For packFloatWithFlag, 1.0f (bits 0x3F800000) with true gives
    // 0x3F80000000000001; the upper 32 bits go back through Float.fromBits and bit 0 holds the
    // flag.
    companion object {

        // Packs the float bits into the high word and the flag into the low word.
        @JvmStatic
        fun packFloatWithFlag(value: Float, flag: Boolean): Long =
            ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)

        // Uses layout.c at the offset passed through mapping.b.b, or k0.d_2.e when layout is null,
        // and passes that value's b and d fields through unchanged. The horizontal span is
        // thickness wide: a to a + thickness, or mirrored inside width when rtl. Example: width
        // 100, a 10, thickness 2 gives 10..12, or 88..90 with rtl.
        @JvmStatic
        fun cursorRectInScroller(
            density: y0.G_2,
            offset: Int,
            mapping: P0.Q_2,
            layout: I0.B_2?,
            rtl: Boolean,
            width: Int
        ): k0.d_2 {
            val rect = if (layout != null) layout.c(mapping.b.b(offset)) else k0.d_2.e
            val thickness = density.H0(H.n0_2.b)
            val left = rect.a
            val start = if (rtl) width - left - thickness else left
            val end = if (rtl) width - left else thickness + left
            return k0.d_2(start, rect.b, end, rect.d)
        }

        // XOR of each of the four words, which is addition when words hold GF(2) coefficients; all
        // three arrays need at least four entries, and z may alias x or y because slot i is only
        // read in the step that writes slot i.
        @JvmStatic
        fun add(x: LongArray, y: LongArray, z: LongArray) {
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = y[3] xor x[3]
        }

        // Passes only for exactly two non-null entries; any other length, including empty, or a
        // null at either index throws IllegalArgumentException, and a null name appears as "null"
        // in the message.
        @JvmStatic
        fun checkVector(values: Array<BigInteger?>, name: String?) {
            if (values.size != 2 || values[0] == null || values[1] == null) {
                throw IllegalArgumentException("'$name' must consist of exactly 2 (non-null) values")
            }
        }

        // Reads the theme colors from the composition.
        private fun readColors(composer: T.j_2): AppColors {
            // Reads AppTheme.localColors through composer.B between an e call with a fixed integer
            // and a closing F; the cast throws ClassCastException if B returns anything other than
            // AppColors.
            composer.e(-1626564122)
            val colors = composer.B(AppTheme.localColors) as AppColors
            composer.F()
            return colors
        }

        // Reads the theme typography from the composition.
        private fun readTypography(composer: T.j_2): AppTypography {
            // Same e, B, F sequence as readColors, with its own fixed integer and
            // AppTheme.localTypography.
            composer.e(1339129381)
            val typography = composer.B(AppTheme.localTypography) as AppTypography
            composer.F()
            return typography
        }

        // Chooses by ordinal, so reordering ButtonVariant entries changes each variant's color.
        // With flag set: 0 primary, 1, 2 and 5 l0.u_2.h, 3 and 4 onSurface; with flag clear: 0
        // surface, 1 and 3 onSurface, 2 and 5 onSurfaceVariant, 4 outline.
        @JvmStatic
        fun ButtonVariant.contentColor(flag: Boolean, composer: T.j_2): Long {
            composer.e(-703663271)
            val color: Long
            when (ordinal) {
                0 -> {
                    composer.e(400144829)
                    if (flag) {
                        composer.e(400145937)
                        color = readColors(composer).primary
                    } else {
                        composer.e(400147123)
                        color = readColors(composer).surface
                    }
                    // These two F calls match the two e calls opened in this branch; the F after
                    // the when matches the function's first e.
                    composer.F()
                    composer.F()
                }
                1 -> {
                    composer.e(-480301517)
                    color = if (!flag) readColors(composer).onSurface else l0.u_2.h
                    composer.F()
                }
                2, 5 -> {
                    composer.e(-480187437)
                    color = if (!flag) readColors(composer).onSurfaceVariant else l0.u_2.h
                    composer.F()
                }
                3 -> {
                    composer.e(400155891)
                    color = readColors(composer).onSurface
                    composer.F()
                }
                4 -> {
                    composer.e(400157215)
                    if (flag) {
                        composer.e(400158323)
                        color = readColors(composer).onSurface
                    } else {
                        composer.e(400159571)
                        color = readColors(composer).outline
                    }
                    composer.F()
                    composer.F()
                }
                else -> {
                    composer.e(400074760)
                    composer.F()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.F()
            return color
        }

        // Ordinals 1 to 4 give onSurface when flag is set and onSurfaceVariant otherwise; 0 and 5
        // give l0.u_2.h when flag is set and surface otherwise, and any ordinal above 5 throws
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun ButtonVariant.borderColor(flag: Boolean, composer: T.j_2): Long {
            composer.e(-1073327792)
            val color: Long
            when (ordinal) {
                1, 2, 3, 4 -> {
                    composer.e(1682617872)
                    if (flag) {
                        composer.e(1682618980)
                        color = readColors(composer).onSurface
                    } else {
                        composer.e(1682620228)
                        color = readColors(composer).onSurfaceVariant
                    }
                    composer.F()
                    composer.F()
                }
                0, 5 -> {
                    composer.e(621388258)
                    color = if (flag) l0.u_2.h else readColors(composer).surface
                    composer.F()
                }
                else -> {
                    composer.e(1682523417)
                    composer.F()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.F()
            return color
        }

        // Ordinals 0 and 1 call f_2.a with 16 and 12; ordinals 2 and 3 call f_2.b with 8 or 6
        // followed by 12; the other arguments are fixed and the result is returned unchanged.
        @JvmStatic
        fun ButtonSize.contentPadding(composer: T.j_2): z.p0_2 {
            composer.e(-507905346)
            val padding = when (ordinal) {
                0 -> f_2.a(16f, 0.0f, 2)
                1 -> f_2.a(12f, 0.0f, 2)
                2 -> f_2.b(8f, 0.0f, 12f, 0.0f, 10)
                3 -> f_2.b(6f, 0.0f, 12f, 0.0f, 10)
                else -> throw NoWhenBranchMatchedException()
            }
            composer.F()
            return padding
        }

        // Gives 40 for ordinals 0 and 2 and 32 for 1 and 3, converted to Float after the when;
        // ordinals above 3 throw.
        @JvmStatic
        fun ButtonSize.height(composer: T.j_2): Float {
            composer.e(272145842)
            val value = when (ordinal) {
                0, 2 -> 40
                1, 3 -> 32
                else -> throw NoWhenBranchMatchedException()
            }
            val height = value.toFloat()
            composer.F()
            return height
        }

        // With flag set the ordinals give primaryContainer (0), primary (1, 3), semantic success
        // (2), warning (4) and danger (5); with flag clear, 0 gives semantic info, 1 and 3
        // surface, and 2, 4 and 5 outline.
        @JvmStatic
        fun ButtonVariant.containerColor(flag: Boolean, composer: T.j_2): Long {
            composer.e(-1831050280)
            val color: Long
            when (ordinal) {
                0 -> {
                    composer.e(1239838311)
                    if (flag) {
                        composer.e(1239839411)
                        color = readColors(composer).primaryContainer
                    } else {
                        composer.e(1239840977)
                        color = readColors(composer).semantic.info
                    }
                }
                1, 3 -> {
                    composer.e(1239842846)
                    if (flag) {
                        composer.e(1239843954)
                        color = readColors(composer).primary
                    } else {
                        composer.e(1239845140)
                        color = readColors(composer).surface
                    }
                }
                2 -> {
                    composer.e(1239846408)
                    if (flag) {
                        composer.e(1239847857)
                        color = readColors(composer).semantic.success
                    } else {
                        composer.e(1239849012)
                        color = readColors(composer).outline
                    }
                }
                4 -> {
                    composer.e(1239850344)
                    if (flag) {
                        composer.e(1239851793)
                        color = readColors(composer).semantic.warning
                    } else {
                        composer.e(1239852948)
                        color = readColors(composer).outline
                    }
                }
                5 -> {
                    composer.e(1239854183)
                    if (flag) {
                        composer.e(1239855601)
                        color = readColors(composer).semantic.danger
                    } else {
                        composer.e(1239856756)
                        color = readColors(composer).outline
                    }
                }
                else -> {
                    composer.e(1239790953)
                    composer.F()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Branches here leave their two e calls open, so these three F calls match the
            // branch's e, the flag choice's e and the function's first e together.
            composer.F()
            composer.F()
            composer.F()
            return color
        }

        // Only ordinal 1 uses buttonSmall; 0, 2 and 3 share buttonLarge, and the two F calls after
        // the when match the function's e and the branch's e.
        @JvmStatic
        fun ButtonSize.textStyle(composer: T.j_2): I0.E_2 {
            composer.e(-1985716313)
            val style: I0.E_2
            when (ordinal) {
                1 -> {
                    composer.e(-1584941825)
                    style = readTypography(composer).buttonSmall
                }
                0, 2, 3 -> {
                    composer.e(-1584943517)
                    style = readTypography(composer).buttonLarge
                }
                else -> {
                    composer.e(-1584969673)
                    composer.F()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.F()
            composer.F()
            return style
        }

        // Carry-less (GF(2)) multiplication over 57-bit limbs, producing a 4-word product.
        @JvmStatic
        fun implMultiply(x: LongArray, y: LongArray, zz: LongArray) {
            // x0Low keeps bits 0 to 56 and x1 bits 57 to 113 of the two words, so only the low 50
            // bits of x[1] are used; y is split the same way.
            val x0 = x[0]
            val x1 = ((x[1] shl 7) xor (x0 ushr 57)) and 0x1ffffffffffffffL
            val x0Low = x0 and 0x1ffffffffffffffL
            val y0 = y[0]
            val y1 = ((y[1] shl 7) xor (y0 ushr 57)) and 0x1ffffffffffffffL
            val y0Low = 0x1ffffffffffffffL and y0
            val products = LongArray(6)
            // Karatsuba with three products instead of four: low times low at offset 0, high times
            // high at 2, and the XOR sums at 4, from which the cross term is recovered by XOR.
            implMulw(x0Low, y0Low, products, 0)
            implMulw(x1, y1, products, 2)
            implMulw(x0Low xor x1, y0Low xor y1, products, 4)
            // These XORs give the four 57-bit product limbs z0 to z3 at weights 0, 57, 114 and
            // 171; the stores below repack them into 64-bit words, e.g. zz[1] takes z1 from its
            // bit 7 and z2 at bit 50.
            val mid = products[1] xor products[2]
            val z0 = products[0]
            val z3 = products[3]
            val z1 = products[4] xor z0 xor mid
            val z2 = mid xor (products[5] xor z3)
            zz[0] = z0 xor (z1 shl 57)
            zz[1] = (z1 ushr 7) xor (z2 shl 50)
            zz[2] = (z2 ushr 14) xor (z3 shl 43)
            zz[3] = z3 ushr 21
        }

        // Carry-less multiplication of two 57-bit words into z[zOff] and z[zOff + 1].
        @JvmStatic
        fun implMulw(x: Long, y: Long, z: LongArray, zOff: Int) {
            // table[k] holds the carry-less product of y and the 3-bit value k, so each lookup
            // multiplies y by three bits of x at once; e.g. table[5] is (y shl 2) xor y.
            val table = LongArray(8)
            table[1] = y
            table[2] = y shl 1
            table[3] = table[2] xor y
            val y3 = table[3]
            table[4] = y shl 2
            table[5] = table[4] xor y
            table[6] = y3 shl 1
            table[7] = table[6] xor y
            // The lowest three bits of x are handled here; the loop then covers bits 3 to 56 nine
            // at a time, shift taking 48, 39, 30, 21, 12 and 3.
            var low = table[x.toInt() and 7]
            var high = 0L
            var shift = 48
            do {
                val bits = (x ushr shift).toInt()
                val term = table[bits and 7] xor
                    (table[(bits ushr 3) and 7] shl 3) xor
                    (table[(bits ushr 6) and 7] shl 6)
                low = low xor (term shl shift)
                // Kotlin uses only the low six bits of a shift count, so ushr -shift acts as ushr
                // (64 - shift) and carries the bits that shl shift pushed past bit 63 into high.
                high = high xor (term ushr -shift)
                shift -= 9
            } while (shift > 0)
            // Re-splits the product into 57-bit limbs: z[zOff] keeps bits 0 to 56 and z[zOff + 1]
            // gets the bits from 57 up, with high moved up by 7. When bit 56 of y is set, (y shl
            // 7) shr 63 is all ones and the masked bits of x are folded into the upper limb.
            z[zOff] = 0x1ffffffffffffffL and low
            z[zOff + 1] =
                ((((x and 0x100804020100800L and ((y shl 7) shr 63)) ushr 8) xor high) shl 7) xor (low ushr 57)
        }

        // Calls Gd.m_2.c once per input word, at offsets 0 and 2 of zz; only x[0] and x[1] are
        // read, and squareN passes a four-word zz.
        @JvmStatic
        fun implSquare(x: LongArray, zz: LongArray) {
            Gd.m_2.c(0, x[0], zz)
            Gd.m_2.c(2, x[1], zz)
        }

        // True for None and Clear, and for Solid only when bits 24 to 31 of color are zero:
        // 0x00FFFFFF counts, 0x01000000 does not; any other subtype gives false.
        @JvmStatic
        fun Background.isTransparent(): Boolean =
            this is Background.None || this is Background.Clear ||
                this is Background.Solid && ((color shr 24) and 0xff) == 0

        // The new Rd.j_2 is passed twice to Ac.a_2.f along with block, and the result goes into
        // its own c field before return, so c is already set when the caller gets it.
        @JvmStatic
        fun buildIterator(block: Function2<Any?, Any?, Any?>): Rd.j_2<Any?> {
            val iterator = Rd.j_2<Any?>()
            iterator.c = Ac.a_2.f(block, iterator, iterator)
            return iterator
        }

        // Runs moduleDeclaration once on a fresh Hg.a_2 built with false before returning it, so
        // whatever the lambda does to it is in place for the caller.
        @JvmStatic
        fun module(moduleDeclaration: (Hg.a_2) -> Unit): Hg.a_2 {
            val module = Hg.a_2(false)
            moduleDeclaration(module)
            return module
        }

        // The four-word product stays in a local array and reduce writes only z, so z may be the
        // same array as x or y.
        @JvmStatic
        fun multiply(x: LongArray, y: LongArray, z: LongArray) {
            val product = LongArray(4)
            implMultiply(x, y, product)
            reduce(product, z)
        }

        // Runs the lambda on a fresh g2.H_2 first, then copies its b, c, d and e onto its a object
        // as a, b, c and f, sets d to null and e to false whatever the lambda did, and returns
        // that object's a().
        @JvmStatic
        fun navOptions(optionsBuilder: (g2.H_2) -> Unit): g2.G_2 {
            val builder = g2.H_2()
            optionsBuilder(builder)
            val singleTop = builder.b
            val options = builder.a
            options.a = singleTop
            options.b = builder.c
            val destination = builder.d
            val saveState = builder.e
            options.c = destination
            options.d = null
            options.e = false
            options.f = saveState
            return options.a()
        }

        // Fills in the editor hint from the nearest parent that provides one.
        @JvmStatic
        fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo, view: View) {
            // Acts only with a non-null connection and no hint already set, so an existing hint is
            // never replaced. The walk stops at the first ancestor of type n.g0_2, or at the first
            // parent that is not a View; with no match the hint stays null.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    if (parent is n.g0_2) {
                        info.hintText = parent.a()
                        return
                    }
                    parent = parent.getParent()
                }
            }
        }

        // Reduces a 4-word product into two words.
        @JvmStatic
        fun reduce(xx: LongArray, z: LongArray) {
            // Folds x3 into x2 and x1 with the shift pairs 40/24 and 49/15 (each pair sums to 64),
            // then t2 into x0, and the bits of t1 from 49 up back in via carry and carry shl 9.
            // z[1] keeps 49 bits, so the result fits in 113 bits; every input is read before z is
            // written.
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val t2 = x2 xor ((x3 ushr 40) xor (x3 ushr 49))
            val t1 = x1 xor ((x3 shl 15) xor (x3 shl 24)) xor ((t2 ushr 40) xor (t2 ushr 49))
            val carry = t1 ushr 49
            z[0] = x0 xor ((t2 shl 15) xor (t2 shl 24)) xor carry xor (carry shl 9)
            z[1] = 0x1ffffffffffffL and t1
        }

        @JvmStatic
        fun squareN(x: LongArray, z: LongArray, n: Int) {
            // Squares and reduces at least once: n of 3 gives three rounds, each later round
            // squaring the reduced result in z, while n of 1, 0 or less gives a single round.
            var remaining = n
            val product = LongArray(4)
            implSquare(x, product)
            while (true) {
                reduce(product, z)
                if (--remaining <= 0) {
                    return
                }
                implSquare(z, product)
            }
        }

        @JvmStatic
        fun formatRounded(value: Float): String {
            // digits is always 1, so factor is 10 and one decimal is kept. Rounding adds one when
            // the fraction is at least 0.5: 2.36f gives 23.6, then 24, then "2.4"; toInt truncates
            // toward zero, so -2.36f gives -23 and "-2.3".
            val digits = Math.max(1, 0)
            val factor = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            return if (digits > 0) rounded.toString() else rounded.toInt().toString()
        }
    }
}
