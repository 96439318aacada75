/*
 * Serves as an abstract base that mixes several roles. It is a value encoder in which each element
 * writer first reports the element position through e0 and then writes the value, and any value
 * kind not handled falls to g0, which throws. getEncoded collects whatever c0 writes into a byte
 * array, and D0 multiplies a point by a scalar using the abstract G0. The companion holds
 * stateless buffer helpers: big- and little-endian packing of ints and longs, 16-byte XOR, a
 * carry-less multiply with a GF(2^128) product built on it, decoding of a compressed curve point,
 * and a label for a tag class and number.
 */
package A7

import Hd.t0_2
import Vd.k_2
import Zd.E_2
import Zd.c0_2
import Zd.f0_2
import android.graphics.Path
import android.graphics.Typeface
import android.os.RemoteException
import android.view.View
import ie.C_2
import ie.H_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.util.Random
import we.j_2

/**
 * The constructor value a is read only by toString, where it picks the output form.
 */
abstract class f_2(@JvmField val a: Int) : Yd.d_2, Yd.b_2, pg.c_2, sh.a_2 {

    @Throws(IOException::class)
    override fun getEncoded(): ByteArray {
        val stream = ByteArrayOutputStream()
        val out = Se.f_2(stream, false)
        c0(out)
        out.close()
        return stream.toByteArray()
    }

    /**
     * Inline values, whole structures and collection elements are all written by this same
     * instance, so nested data flows through one object and b has nothing to finish.
     */
    override fun M(inlineDescriptor: E_2): Yd.d_2 = this

    override fun X(descriptor: Xd.e_2, index: Int): Yd.b_2 = f(descriptor)

    /**
     * Answers true for every descriptor and index.
     */
    override fun p(descriptor: c0_2, index: Int) = true

    override fun f(descriptor: Xd.e_2): Yd.b_2 = this

    /**
     * Null values are rejected with k_2 unless a subclass overrides this.
     */
    override fun l() {
        throw k_2("'null' is not supported by default")
    }

    override fun b(descriptor: Xd.e_2) {}

    /**
     * Reports the position through e0 before handing the possibly null value to a, so a subclass
     * that tracks positions sees the index before the value.
     */
    override fun <T : Any> d0(descriptor: c0_2, index: Int, serializer: Vd.b_2<T>, value: T?) {
        e0(descriptor, index)
        a(serializer, value)
    }

    /**
     * String, Boolean, Float, Double, Char and enum values fall through to g0, which throws by
     * default; Byte, Short, Long and Int are abstract, so every concrete subclass must encode
     * those four itself.
     */
    override fun f0(value: String) = g0(value)

    override fun x(value: Boolean) = g0(value)

    abstract override fun w(value: Byte)

    override fun C(value: Float) = g0(value)

    override fun s(value: Double) = g0(value)

    abstract override fun t(value: Short)

    override fun F(c: Char) = g0(c)

    abstract override fun Y(value: Long)

    abstract override fun V(value: Int)

    /**
     * An enum constant goes to g0 as its index, not as a name.
     */
    override fun h(enumDescriptor: Xd.f_2, index: Int) = g0(index)

    /**
     * Each element writer below follows the same order, e0 then the plain value method, so
     * overriding a value method also changes how that kind of element is written.
     */
    override fun R(descriptor: Xd.e_2, index: Int, value: String) {
        e0(descriptor, index)
        f0(value)
    }

    /**
     * Hands this encoder to the serializer, which calls back into the value methods above.
     */
    override fun <T> W(serializer: Vd.l_2<T>, value: T) = serializer.e(this, value)

    override fun P(descriptor: f0_2, index: Int, value: Byte) {
        e0(descriptor, index)
        w(value)
    }

    override fun k(descriptor: Xd.e_2, index: Int, value: Boolean) {
        e0(descriptor, index)
        x(value)
    }

    override fun z(descriptor: f0_2, index: Int, value: Float) {
        e0(descriptor, index)
        C(value)
    }

    override fun y(descriptor: Xd.e_2, index: Int, value: Long) {
        e0(descriptor, index)
        Y(value)
    }

    override fun E(descriptor: Xd.e_2, index: Int, value: Int) {
        e0(descriptor, index)
        V(value)
    }

    override fun B(descriptor: f0_2, index: Int, value: Short) {
        e0(descriptor, index)
        t(value)
    }

    override fun T(descriptor: f0_2, index: Int, value: Char) {
        e0(descriptor, index)
        F(value)
    }

    override fun S(descriptor: f0_2, index: Int, value: Double) {
        e0(descriptor, index)
        s(value)
    }

    override fun <T> D(descriptor: Xd.e_2, index: Int, serializer: Vd.l_2<T>, value: T) {
        e0(descriptor, index)
        W(serializer, value)
    }

    /**
     * Hook run before every element value; it is empty here, so positions are ignored unless a
     * subclass records them.
     */
    open fun e0(descriptor: Xd.e_2, index: Int) {}

    @Throws(IOException::class)
    abstract fun c0(out: Se.f_2)

    /**
     * Default for value kinds no subclass handles; the message names both the value's class and
     * this encoder's class.
     */
    open fun g0(value: Any) {
        throw k_2("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Only when a is 25 does toString print a1() in base 16, so a subclass must supply a1 for that
     * case; any other a gives the default object text.
     */
    override fun toString(): String {
        return when (a) {
            25 -> a1().toString(16)
            else -> super.toString()
        }
    }

    /**
     * A zero k, or a point for which i() holds, returns point.a.l() without calling G0. Otherwise
     * G0 receives the absolute value of k, and l() is applied to its result when k is negative, so
     * for k = -3 G0 gets 3. The result goes through rf.a_2.a before it is returned.
     */
    open fun D0(point: rf.g_2, k: BigInteger): rf.g_2 {
        val sign = k.signum()
        if (sign != 0 && !point.i()) {
            var result = G0(point, k.abs())
            if (sign <= 0) {
                result = result.l()
            }
            rf.a_2.a(result)
            return result
        }
        return point.a.l()
    }

    /**
     * Evaluates as this.C0(first).K(second.C0(third)), so the receiver is part of the result.
     */
    open fun F0(first: f_2, second: f_2, third: f_2): f_2 {
        return C0(first).K(second.C0(third))
    }

    open fun Y0(first: f_2, second: f_2): f_2 {
        return X0().K(first.C0(second))
    }

    open fun V0(member: Rc.b_2, collection: Collection<*>) {
        member.u0(collection)
    }

    open fun p0(first: Rc.b_2, second: Rc.b_2) {
        Z(first, second)
    }

    abstract fun A0(n: Int): rf.g_2

    abstract fun B0(n: Int): rf.g_2

    abstract fun C0(other: f_2): f_2

    abstract fun G0(point: rf.g_2, k: BigInteger): rf.g_2

    abstract fun H0(): f_2

    abstract fun I0(source: H_2, code: Int, text: String)

    abstract fun J0(source: H_2, code: Int, text: String)

    abstract fun K(other: f_2): f_2

    abstract fun K0(source: H_2, error: Throwable)

    abstract fun L(member: Rc.b_2)

    abstract fun L0(id: Int): View

    abstract fun M0(value: Int)

    abstract fun N(): f_2

    abstract fun N0(typeface: Typeface, flag: Boolean)

    abstract fun O0(): Boolean

    abstract fun P0(source: H_2, text: String)

    abstract fun Q0(source: H_2, bytes: j_2)

    abstract fun R0(target: ue.d_2, value: C_2)

    abstract fun S0(value: Kd.g_2): t0_2

    abstract fun T0(): ByteArray

    abstract fun U(text: String, list: List<*>): List<*>

    abstract fun U0(value: Kd.g_2): Hd.C_2

    abstract fun W0(): f_2

    abstract fun X0(): f_2

    abstract fun Z(first: Rc.b_2, second: Rc.b_2)

    abstract fun Z0(): Boolean

    abstract fun a1(): BigInteger

    abstract fun b0(other: f_2): f_2

    abstract fun b1(bytes: ByteArray, offset: Int, length: Int)

    abstract fun h0(): Int

    @Throws(RemoteException::class)
    abstract fun i0(): H8.a_2

    abstract fun j0(x1: Float, y1: Float, x2: Float, y2: Float): Path

    abstract fun k0(): Int

    abstract fun m0(value: Short): Short

    abstract fun n0(first: Short, second: Short): Short

    abstract fun s0(): f_2

    abstract fun t0(): Boolean

    abstract fun u0(): Boolean

    companion object {
        /**
         * Process-wide mutable slot shared by every instance and caller; it stays null until
         * something assigns it.
         */
        @JvmField
        var b: m9.a_2.a? = null

        // Multiplies x by y in GF(2^128); the result is written to x
        @JvmStatic
        fun E0(x: LongArray, y: LongArray) {
            // All four words are read into locals before x is written, so passing the same array
            // as x and y still gives the right product.
            val xa = x[0]
            val xb = x[1]
            val ya = y[0]
            val yb = y[1]
            // Reversing the inputs and the output of o0 recovers the upper bits of each 128-bit
            // carry-less product, which o0 alone drops.
            val xaRev = java.lang.Long.reverse(xa)
            val xbRev = java.lang.Long.reverse(xb)
            val yaRev = java.lang.Long.reverse(ya)
            val ybRev = java.lang.Long.reverse(yb)
            val h0 = java.lang.Long.reverse(o0(xaRev, yaRev))
            val h1 = o0(xa, ya) shl 1
            val h2 = java.lang.Long.reverse(o0(xbRev, ybRev))
            val product = o0(xb, yb)
            val h3 = product shl 1
            // The product of the xored halves yields the cross term, so three word multiplies per
            // half replace four.
            val h4 = java.lang.Long.reverse(o0(xaRev xor xbRev, yaRev xor ybRev))
            val mid = (o0(xa xor xb, ya xor yb) shl 1) xor (h2 xor h1 xor h3) xor
                ((product shl 63) xor (product shl 58))
            // The shifted copies of mid and h3 fold bits beyond 128 back into the two words; the
            // result replaces the contents of x, and y is left unchanged.
            x[0] = h0 xor ((mid ushr 2) xor ((mid ushr 1) xor mid) xor (mid ushr 7))
            x[1] = ((mid shl 57) xor ((mid shl 63) xor (mid shl 62)) xor
                (h4 xor (h1 xor h0 xor h2) xor (h3 xor (h3 ushr 1) xor (h3 ushr 2) xor (h3 ushr 7))))
        }

        @JvmStatic
        fun O(offset: Int, bytes: ByteArray): Int {
            val high = (bytes[offset].toInt() shl 24) or
                ((bytes[offset + 1].toInt() and 0xff) shl 16) or
                ((bytes[offset + 2].toInt() and 0xff) shl 8)
            return (bytes[offset + 3].toInt() and 0xff) or high
        }

        @JvmStatic
        fun Q(offset: Int, bytes: ByteArray): Long {
            val high = O(offset, bytes)
            return (O(offset + 4, bytes).toLong() and 0xffffffffL) or ((high.toLong() and 0xffffffffL) shl 32)
        }

        @JvmStatic
        fun a0(curve: rf.d_2, encoded: ByteArray): rf.g_2 {
            val length = encoded.size
            val yBit = curve.j(BigInteger.valueOf((encoded[length - 1].toInt() and 1).toLong()))
            var x = curve.j(BigInteger(1, encoded))
            var trace = x
            // Starting from x, repeats t = t.n().a(x) one time fewer than x.e(); x is replaced by
            // x.b() when the outcome differs from curve.b.
            for (k in 1 until x.e()) {
                trace = trace.n().a(x)
            }
            if (trace != curve.b) {
                x = x.b()
            }
            val y: rf.f_2?
            if (x.h()) {
                y = curve.c.m()
            } else {
                val beta = x.n().f().i(curve.c).a(curve.b).a(x)
                var root: rf.f_2? = beta
                if (!beta.h()) {
                    // Searches for a root by random trials; null when there is none
                    root = run solve@{
                        // Each trial starts from a random value of beta.e() bits. The inner loop
                        // builds candidate and carries w forward, and if w does not end with h()
                        // true the search returns null at once. Trials repeat while
                        // candidate.n().a(candidate).h() holds.
                        val zero = curve.j(rf.b_2.a)
                        val random = Random()
                        val bits = beta.e()
                        var candidate: rf.f_2
                        do {
                            val t = curve.j(BigInteger(bits, random))
                            var w = beta
                            candidate = zero
                            for (k in 1..bits - 1) {
                                val squared = w.n()
                                candidate = candidate.n().a(squared.i(t))
                                w = squared.a(beta)
                            }
                            if (!w.h()) {
                                return@solve null
                            }
                        } while (candidate.n().a(candidate).h())
                        candidate
                    }
                }
                if (root != null) {
                    // The same repeated step applied to root is compared with yBit to choose
                    // between root and root.b(), so the low bit of the encoding selects which y is
                    // returned.
                    var rootTrace = root
                    for (k in 1 until root.e()) {
                        rootTrace = rootTrace.n().a(root)
                    }
                    y = x.i(if (rootTrace != yBit) root.b() else root)
                } else {
                    y = null
                }
            }
            if (y == null) {
                throw IllegalArgumentException("Invalid point compression")
            }
            return curve.s(x.s(), y.s())
        }

        @JvmStatic
        fun c1(target: ByteArray, offset: Int, source: ByteArray) {
            var k = 0
            do {
                target[k] = (target[k].toInt() xor source[offset + k].toInt()).toByte()
                val k1 = k + 1
                target[k1] = (target[k1].toInt() xor source[offset + k1].toInt()).toByte()
                val k2 = k + 2
                target[k2] = (target[k2].toInt() xor source[offset + k2].toInt()).toByte()
                val k3 = k + 3
                target[k3] = (target[k3].toInt() xor source[offset + k3].toInt()).toByte()
                k += 4
            } while (k < 16)
        }

        @JvmStatic
        fun d1(target: ByteArray, source: ByteArray) {
            var k = 0
            do {
                target[k] = (target[k].toInt() xor source[k].toInt()).toByte()
                val k1 = k + 1
                target[k1] = (target[k1].toInt() xor source[k1].toInt()).toByte()
                val k2 = k + 2
                target[k2] = (target[k2].toInt() xor source[k2].toInt()).toByte()
                val k3 = k + 3
                target[k3] = (target[k3].toInt() xor source[k3].toInt()).toByte()
                k += 4
            } while (k < 16)
        }

        @JvmStatic
        fun l0(tagClass: Int, tagNo: Int): String {
            val prefix = when (tagClass) {
                64 -> "[APPLICATION "
                128 -> "[CONTEXT "
                192 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return prefix + tagNo + "]"
        }

        // Carry-less multiplication of the low 64 bits of x and y
        @JvmStatic
        fun o0(x: Long, y: Long): Long {
            // Each mask keeps every fourth bit, so the ordinary multiplies below have three zero
            // bits between set bits to absorb carries. A product x_i * y_j lands on positions
            // whose remainder mod 4 is the sum of the two masks' bit offsets, and each row keeps
            // one remainder: x2 * y8 has 1 + 3 = 4, remainder 0, so it is grouped under m1.
            val m1 = 0x1111111111111111L
            val m2 = 0x2222222222222222L
            val m4 = 0x4444444444444444L
            val m8 = -0x7777777777777778L // bit pattern 0x8888888888888888
            val x1 = x and m1
            val x2 = x and m2
            val x4 = x and m4
            val x8 = x and m8
            val y1 = y and m1
            val y2 = y and m2
            val y4 = y and m4
            val y8 = y and m8
            return (((x1 * y1 xor x2 * y8 xor x4 * y4 xor x8 * y2) and m1) or
                ((x1 * y2 xor x2 * y1 xor x4 * y8 xor x8 * y4) and m2) or
                ((x1 * y4 xor x2 * y2 xor x4 * y1 xor x8 * y8) and m4) or
                ((x1 * y8 xor x2 * y4 xor x4 * y2 xor x8 * y1) and m8))
        }

        @JvmStatic
        fun q0(bytes: ByteArray, value: Int, offset: Int) {
            bytes[offset] = (value ushr 24).toByte()
            bytes[offset + 1] = (value ushr 16).toByte()
            bytes[offset + 2] = (value ushr 8).toByte()
            bytes[offset + 3] = value.toByte()
        }

        @JvmStatic
        fun r0(bytes: ByteArray, value: Int, offset: Int) {
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        @JvmStatic
        fun v0(offset: Int, bytes: ByteArray): Int {
            val low = (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (bytes[offset + 3].toInt() shl 24) or low
        }

        @JvmStatic
        fun w0(outOffset: Int, count: Int, bytes: ByteArray, out: IntArray) {
            var offset = 0
            for (k in 0 until count) {
                out[outOffset + k] = v0(offset, bytes)
                offset += 4
            }
        }

        @JvmStatic
        fun x0(offset: Int, bytes: ByteArray): Long {
            val low = v0(offset, bytes)
            return ((v0(offset + 4, bytes).toLong() and 0xffffffffL) shl 32) or (low.toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun y0(bytes: ByteArray, value: Long, offset: Int) {
            q0(bytes, (value ushr 32).toInt(), offset)
            q0(bytes, (value and 0xffffffffL).toInt(), offset + 4)
        }

        @JvmStatic
        fun z0(bytes: ByteArray, value: Long, offset: Int) {
            // Writes the low word first, so x0 reads back the same value.
            r0(bytes, (0xffffffffL and value).toInt(), offset)
            r0(bytes, (value ushr 32).toInt(), offset + 4)
        }
    }
}
