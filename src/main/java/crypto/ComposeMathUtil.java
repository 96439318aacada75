/*
 * Gathers Compose helpers (animation state builders, a border modifier, size shrinking, a
 * luminance-based pick, string lookup) with arithmetic on binary polynomials stored as arrays of
 * 64-bit words. multiply runs multiplyExt, which splits each two-word operand into 57-bit limbs
 * and makes three multiplyWord calls; reduce then folds the wide product back to two words.
 * squareTimes alternates BitInterleaver.expand and reduce. An instance acts as a ValueSupplier
 * whose result depends on its constructor value.
 */
package crypto;

import animation.AnimState;
import animation.Converters;
import animation.FloatVector;

import app.query.MailboxUtils;

import app.util.MessageBuilder;

import bits.BitInterleaver;

import androidx.compose.foundation.BorderModifierNodeElement;

import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznb;
import com.google.android.gms.internal.measurement.zznt;
import com.google.android.gms.internal.measurement.zzok;

import events.Event;

import geometry.PackedSize;

import graphics.ColorValue;
import graphics.OutlineShape;
import graphics.SolidFill;

import keys.CryptoException;

import layout.Sizes;

import material.ContentColor;
import material.Palette;
import material.ThemeColors;

import runtime.Composer;

import supplier.ValueSupplier;

public final class ComposeMathUtil implements ValueSupplier {

    /**
     * get switches on this value, and any value other than 6, 7 and 8 takes the default branch.
     */
    public final int type;
    public ComposeMathUtil(int i) {
        this.type = i;
    }

    /**
     * Bit 2 of defaults forces velocity to 0, both time fields start at Long.MIN_VALUE, and the
     * state starts not running.
     */
    public static AnimState createFloatState(float initial, float velocity, int defaults) {
        if ((defaults & 2) != 0) {
            velocity = 0.0f;
        }
        return new AnimState(Converters.floatConverter, Float.valueOf(initial), new FloatVector(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Adding binary polynomials is a word-by-word XOR with no carries, so z may be x or y because
     * each word is read before it is written.
     */
    public static void add(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static final androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, OutlineShape shape) {
        SolidFill fill = new SolidFill(color);
        return modifier.then(SolidFill.border(width, fill, shape));
    }

    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }

    public static float pickByLuminance(float f, float f2, Composer composer) {
        composer.startGroup(-1528360391);
        long color = composer.read(ContentColor.local).value;
        boolean isLight = composer.read(ThemeColors.local).isLight();
        double luminance = MessageBuilder.luminance(color);
        // On a light theme a content color with luminance above 0.5 picks f, and on a dark theme
        // one below 0.5 does; a light theme with luminance 0.8 returns f, and exactly 0.5 always
        // returns f2.
        boolean useFirst = isLight ? luminance > 0.5d : luminance < 0.5d;
        if (useFirst) {
            f2 = f;
        }
        composer.endGroup();
        return f2;
    }

    /**
     * Bit 1 of defaults keeps the state's current value and bit 2 keeps its velocity, so 3 copies
     * both; the converter, the times and the running flag always carry over.
     */
    public static AnimState copyState(AnimState state, float value, float velocity, int defaults) {
        if ((defaults & 1) != 0) {
            value = ((Number) state.valueState.getValue()).floatValue();
        }
        if ((defaults & 2) != 0) {
            velocity = ((FloatVector) state.velocity).value;
        }
        return new AnimState(state.converter, Float.valueOf(value), new FloatVector(velocity), state.lastFrameTime, state.finishedTime, state.running);
    }

    public static void multiplyExt(long[] x, long[] y, long[] zz) {
        long xFirst = x[0];
        // 144115188075855871 is 2^57 - 1, so each operand splits into a limb of bits 0..56 and a
        // limb of the bits above, with x[1] shifted up 7 to join the top of x[0].
        long xHigh = ((x[1] << 7) ^ (xFirst >>> 57)) & 144115188075855871L;
        long xLow = xFirst & 144115188075855871L;
        long yFirst = y[0];
        long yHigh = ((y[1] << 7) ^ (yFirst >>> 57)) & 144115188075855871L;
        long yLow = yFirst & 144115188075855871L;
        long[] products = new long[6];
        // zz serves as the eight-entry lookup table for all three multiplyWord calls before the
        // result is written into it, so it needs at least eight words and zz[0] must be zero, as
        // table[0] is read but never set.
        multiplyWord(zz, xLow, yLow, products, 0);
        multiplyWord(zz, xHigh, yHigh, products, 2);
        // Karatsuba step: the product of the XORed halves, XORed with the two outer products,
        // gives the middle term, so three word multiplies replace four.
        multiplyWord(zz, xLow ^ xHigh, yLow ^ yHigh, products, 4);
        long middle = products[1] ^ products[2];
        long c0 = products[0];
        long c3 = products[3];
        long c1 = (products[4] ^ c0) ^ middle;
        long c2 = (products[5] ^ c3) ^ middle;
        // c1, c2 and c3 sit at bits 57, 114 and 171, which give the shifts 57, 50 and 43 into
        // words 0, 1 and 2.
        zz[0] = (c1 << 57) ^ c0;
        zz[1] = (c2 << 50) ^ (c1 >>> 7);
        zz[2] = (c3 << 43) ^ (c2 >>> 14);
        zz[3] = c3 >>> 21;
    }

    public static void multiplyWord(long[] table, long x, long y, long[] out, int offset) {
        // Entries 1..7 hold y times each 3-bit polynomial, so one lookup multiplies y by three
        // bits of x.
        table[1] = y;
        table[2] = y << 1;
        table[3] = table[2] ^ y;
        table[4] = y << 2;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;
        long low = table[((int) x) & 7];
        long high = 0;
        for (int shift = 48; shift > 0; shift -= 9) {
            int bits = (int) (x >>> shift);
            long term = (table[bits & 7] ^ (table[(bits >>> 3) & 7] << 3)) ^ (table[(bits >>> 6) & 7] << 6);
            low ^= term << shift;
            // A shift by -shift acts as 64 - shift because Java uses only the low six bits of a
            // long shift count, so high receives the bits the left shift pushed out of low.
            high ^= term >>> (-shift);
        }
        high ^= (x & 72198606942111744L & ((y << 7) >> 63)) >>> 8;
        out[offset + 0] = 144115188075855871L & low;
        out[offset + 1] = (low >>> 57) ^ (high << 7);
    }

    public static void squareExt(long[] x, long[] zz) {
        BitInterleaver.expand(x, zz, 2);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        // Eight words because multiplyExt also uses tt as its table, and the fresh array supplies
        // the zero in tt[0].
        long[] tt = new long[8];
        multiplyExt(x, y, tt);
        reduce(tt, z);
    }

    public static void reduce(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        // Folds each bit at position 113 + k onto positions k and k + 9, which is reduction modulo
        // x^113 + x^9 + 1, working from the top word down so that later folds include the bits of
        // earlier ones.
        long t2 = x2 ^ ((x3 >>> 49) ^ (x3 >>> 40));
        long t1 = (x1 ^ ((x3 << 24) ^ (x3 << 15))) ^ ((t2 >>> 49) ^ (t2 >>> 40));
        long carry = t1 >>> 49;
        z[0] = x0 ^ ((t2 << 24) ^ (t2 << 15)) ^ carry ^ (carry << 9);
        // 562949953421311 is 2^49 - 1, which keeps z to 113 bits; the bits above were folded in
        // through carry on the line before.
        z[1] = 562949953421311L & t1;
    }

    public static final long shrinkBy(float inset, long size) {
        return Sizes.pack(Math.max(0.0f, PackedSize.width(size) - inset), Math.max(0.0f, PackedSize.height(size) - inset));
    }

    /**
     * Squaring is bit interleaving with zeros followed by reduce; the first square runs before n
     * is tested, so an n of 0 or less still squares once, and n = 3 squares three times.
     */
    public static void squareTimes(long[] x, long[] z, int n) {
        long[] tt = new long[4];
        BitInterleaver.expand(x, tt, 2);
        while (true) {
            reduce(tt, z);
            n--;
            if (n <= 0) {
                return;
            }
            BitInterleaver.expand(z, tt, 2);
        }
    }

    public static void writeLongLittleEndian(byte[] bytes, long value, int offset) {
        bytes[offset] = (byte) (255 & value);
        bytes[offset + 1] = (byte) ((value >> 8) & 255);
        bytes[offset + 2] = (byte) ((value >> 16) & 255);
        bytes[offset + 3] = (byte) ((value >> 24) & 255);
        bytes[offset + 4] = (byte) ((value >> 32) & 255);
        bytes[offset + 5] = (byte) ((value >> 40) & 255);
        bytes[offset + 6] = (byte) ((value >> 48) & 255);
        bytes[offset + 7] = (byte) ((value >> 56) & 255);
    }

    public static final String stringResource(int id, Composer composer) {
        return MailboxUtils.resources(composer).getString(id);
    }

    public static final double unsignedToDouble(long value) {
        // Reads value as unsigned by converting the top 53 bits exactly and adding the low 11, so
        // -1L gives about 1.8446744073709552E19 rather than -1.0.
        return (double) (value >>> 11) * 2048 + (2047 & value);
    }

    /**
     * Removes the trailing padding; the padding bytes are checked in constant time.
     */
    public static byte[] removePadding(byte[] sessionBytes) throws CryptoException {
        boolean invalid;
        int i;
        int length = sessionBytes.length;
        int lastIndex = length - 1;
        byte paddingValue = sessionBytes[lastIndex];
        int paddedLength = length - (paddingValue & 255);
        int decryptedLength = paddedLength - 1;
        int diff = 0;
        for (i = 0; i < length; i++) {
            // The shifted difference is -1 only when i is above decryptedLength, so only the last
            // p bytes are compared with p; for length 16 and p = 3, indices 13 to 15 are checked
            // and 13 bytes are kept.
            diff |= ((decryptedLength - i) >> 31) & (sessionBytes[i] ^ paddingValue);
        }
        // Besides the pad bytes, the length must be a multiple of 8 and at most 40, since (40 -
        // length) >> 31 is -1 for any longer array.
        invalid = (diff | (length & 7) | ((40 - length) >> 31)) != 0;
        if (invalid) {
            throw new CryptoException("bad padding found in session data");
        } else {
            byte[] bArr = new byte[paddedLength];
            System.arraycopy(sessionBytes, 0, bArr, 0, paddedLength);
            return bArr;
        }
    }

    public void handle(Event event) {
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 6:
                return zznb.zzb();
            case 7:
                return Integer.valueOf((int) zzna.zzk());
            case 8:
                return zznt.zzc();
            default:
                return zzok.zzb();
        }
    }
}
