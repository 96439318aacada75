/*
 * Bundles static helpers with instance implementations of three interfaces. The companion holds
 * separate utilities: a Compose button that tracks per-parameter change bits, an alpha modifier, a
 * run-length penalty over a byte grid, navigation-controller lookup, tolerant string formatting
 * and type-bound unwrapping. The instance methods create an empty insertion-ordered set, collapse
 * repeated cycles in a stack trace, and return a value chosen by variant. The helpers are
 * independent: none calls another's state or depends on call order.
 */
package app.ui.util

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzpo
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import com.zalnelia.zalnelia_android.R
import T.*

// variant selects which value zza() supplies
class UiHelpers(@JvmField val variant: Int) : I8.c_2<Any>, c7.J_2, com.google.gson.internal.j_2<Any> {

    companion object {
        /**
         * Mutable static field, shared by every instance and every caller of the companion.
         */
        @JvmField
        var sharedValue: Kc.b_2? = null

        /**
         * Each parameter owns a bit slot in dirty: text in 0xe (4 or 2 depending on H), enabled in
         * 0x70 (32 or 16 depending on c), onClick in 0x380 (256 or 128 depending on k). A set
         * defaults bit fills that slot directly instead of testing the argument.
         */
        @JvmStatic
        fun AllWalletsButton(
            text: String,
            enabled: Boolean,
            onClick: () -> Unit,
            composer: T.j_2,
            changed: Int,
            defaults: Int,
        ) {
            val restartComposer = composer.o(630176204)
            var dirty = if (defaults and 1 != 0) {
                changed or 6
            } else if (changed and 0xe == 0) {
                (if (restartComposer.H(text)) 4 else 2) or changed
            } else {
                changed
            }
            val enabledDefaulted = defaults and 2
            if (enabledDefaulted != 0) {
                dirty = dirty or 0x30
            } else if (changed and 0x70 == 0) {
                dirty = dirty or (if (restartComposer.c(enabled)) 32 else 16)
            }
            if (defaults and 4 != 0) {
                dirty = dirty or 0x180
            } else if (changed and 0x380 == 0) {
                dirty = dirty or (if (restartComposer.k(onClick)) 256 else 128)
            }
            var isEnabled = enabled
            // 146 is 2 + 16 + 128, the low value in each of the three slots; when the masked bits
            // equal exactly that and r() is true, only v() runs and no button is emitted.
            if (dirty and 0x2db == 146 && restartComposer.r()) {
                restartComposer.v()
            } else {
                if (enabledDefaulted != 0) {
                    // When bit 2 of defaults is set, enabled becomes true whatever value was
                    // passed.
                    isEnabled = true
                }
                val padding = androidx.compose.foundation.layout.f_2.a(0.0f, 4f, 1)
                // The flags shift onClick's slot from 0x380 up to 0x380000 and OR in the constant
                // 0x6c36.
                Za.j_2.a(
                    ib.a_2.a_6,
                    "All wallets",
                    null,
                    padding,
                    b0.b_2.b(restartComposer, 467902633, ib.b_2(text, isEnabled)),
                    false,
                    onClick,
                    restartComposer,
                    dirty shl 12 and 0x380000 or 0x6c36,
                    36,
                )
            }
            // Set only when X() is non-null; the stored ib.c_2 captures the raw changed and
            // defaults, not dirty.
            restartComposer.X()?.d = ib.c_2(text, isEnabled, onClick, changed, defaults)
        }

        /**
         * Alpha of exactly 1f returns the receiver unchanged, so no layer is added; 0.5f adds a
         * clipped graphicsLayer with that alpha.
         */
        @JvmStatic
        fun Modifier.withAlpha(alpha: Float): Modifier =
            if (alpha != 1f) graphicsLayer(alpha = alpha, clip = true) else this

        @JvmStatic
        fun calculateRunPenalty(grid: r9.b_2, invert: Boolean): Int {
            val numberOfPoints = if (invert) grid.c else grid.b
            val numberOfPointBoundary = if (invert) grid.b else grid.c
            var penalty = 0

            // iterate over whole matrix
            for (x in 0 until numberOfPoints) {
                // Starting at -1 makes the first cell always begin a run of 1: either it differs
                // and resets run, or it equals -1 and raises run from 0.
                var runColor: Byte = -1
                var run = 0
                for (y in 0 until numberOfPointBoundary) {
                    val value = if (invert) grid.a[x][y] else grid.a[y][x]
                    if (value == runColor) {
                        run += 1
                    } else {
                        // update penalty if needed
                        if (run >= 5) {
                            penalty += 3 + run - 5
                        }
                        run = 1 // new color
                        runColor = value
                    }
                }

                // update penalty if needed
                if (run >= 5) {
                    // The final run of a line has no differing value after it, so it is scored
                    // here, after the inner loop ends.
                    penalty += 3 + run - 5
                }
            }

            return penalty
        }

        /**
         * Wraps 0 and target in u.n_2, passes both to c on spec.a(), and returns field a of the
         * u.n_2 that comes back.
         */
        @JvmStatic
        fun lerpFloat(spec: u.w_2, target: Float): Float {
            u.p0_2.a_6
            return (spec.a().c(u.n_2(0.0f), u.n_2(target)) as u.n_2).a
        }

        /**
         * Walks up through x0 from this fragment and returns for the first one that is a
         * NavHostFragment or whose o().y is one. Only after the chain is exhausted does it try H0,
         * then the window decor view of a V1.k_2 reached through l1; it throws if neither exists.
         */
        @JvmStatic
        fun V1.n_2.findNavController(): g2.k_2 {
            var findFragment: V1.n_2? = this
            while (findFragment != null) {
                if (findFragment is NavHostFragment) {
                    return findFragment.W()
                }
                val primaryNavigationFragment = findFragment.o().y
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.W()
                }
                findFragment = findFragment.x0
            }

            // Try looking for one associated with the view instead, if applicable
            val view = H0
            if (view != null) {
                return g2.M_2.a(view)
            }

            val fallbackView = (this as? V1.k_2)?.l1?.window?.decorView
                ?: throw IllegalStateException("Fragment $this does not have a NavController set")
            return g2.M_2.a(fallbackView)
        }

        @JvmStatic
        fun nd.c_2.getClassId(index: Int): qd.b_2 {
            return qd.b_2.f(this.a(index), this.b(index))
        }

        @JvmStatic
        fun nd.c_2.getName(index: Int): qd.f_2 {
            return qd.f_2.j(getString(index))
        }

        /**
         * Creates the tag once and stores it under nav_controller_view_tag, so later calls on the
         * same view return that same instance.
         */
        @JvmStatic
        fun View.getOrCreateViewTag(): I1.a_2 {
            var viewTag = getTag(R.id.nav_controller_view_tag) as I1.a_2?
            if (viewTag == null) {
                viewTag = I1.a_2()
                setTag(R.id.nav_controller_view_tag, viewTag)
            }
            return viewTag
        }

        /**
         * True only when the unwrapped N0() is a Hd.w_2; the two bound helpers below unwrap the
         * same way.
         */
        @JvmStatic
        fun Hd.C_2.isErrorType(): Boolean = N0() is Hd.w_2

        /**
         * Fills each %s with the next argument in order; surplus placeholders stay literal and
         * surplus arguments are appended in brackets, so ("a %s b %s", 1) gives "a 1 b %s" and ("x
         * %s", 1, 2) gives "x 1 [2]".
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            // Arguments are turned into strings in place first: null becomes "null", and a
            // toString that throws an Exception is logged and replaced by a class@identity-hash
            // marker naming the exception, so one bad argument does not abort formatting.
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // Sixteen characters per argument is only an initial capacity; the builder grows if
            // the output is longer.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                i++
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)
            // Arguments without a placeholder are appended in square brackets
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * A Hd.w_2 yields its b and a Hd.J_2 yields itself; getUpperBound does the same but takes
         * c.
         */
        @JvmStatic
        fun Hd.C_2.getLowerBound(): Hd.J_2 = when (val unwrapped = N0()) {
            is Hd.w_2 -> unwrapped.b
            is Hd.J_2 -> unwrapped
        }

        /**
         * Returns an immutable one-element set; add or remove on it throws
         * UnsupportedOperationException.
         */
        @JvmStatic
        fun <E> singletonSet(element: E): Set<E> = Collections.singleton(element)

        @JvmStatic
        fun Hd.C_2.getUpperBound(): Hd.J_2 = when (val unwrapped = N0()) {
            is Hd.w_2 -> unwrapped.c
            is Hd.J_2 -> unwrapped
        }
    }

    // Each call returns a new, empty set that keeps insertion order.
    override fun C0(): Any = LinkedHashSet<Any?>()

    // When an element recurs at distance length and the next length elements equal the block
    // before it, that block counts as one repeat. A non-repeated element resets the count, and at
    // most nine repeats are copied after it. For A,B,A,B,A,B the repeats starting at 2 and 4 are
    // both copied, giving six elements, so the input array itself is returned.
    override fun a(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var trimmedSize = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexes[element]
            var nextIndex = index
            var repeated = false
            if (previousIndex != null) {
                val length = index - previousIndex
                // A block that would run past the end is not compared, and the element is kept on
                // its own.
                if (index + length <= elements.size) {
                    repeated = true
                    for (offset in 0 until length) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        // Copy the repeated sequence only while under the repetition limit
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, trimmed, trimmedSize, length)
                            trimmedSize += length
                            repeatCount++
                        }
                        // Repeats beyond the limit are still skipped, just not copied, so
                        // nextIndex jumps past the block either way.
                        nextIndex = index + length - 1
                    }
                }
            }
            if (!repeated) {
                trimmed[trimmedSize] = elements[index]
                trimmedSize++
                repeatCount = 1
            }
            // Only the element at index records its position; elements inside a skipped block keep
            // their older index.
            lastIndexes[element] = index
            index = nextIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(trimmedSize)
        System.arraycopy(trimmed, 0, result, 0, trimmedSize)
        @Suppress("UNCHECKED_CAST")
        return if (trimmedSize < elements.size) result as Array<StackTraceElement> else elements
    }

    // Variants 5 and 6 read from zzna and convert the result with toInt; every other variant falls
    // through to zzpo.zzc().
    override fun zza(): Any = when (variant) {
        5 -> zzna.zzai().toInt()
        6 -> zzna.zzi().toInt()
        else -> zzpo.zzc()
    }
}
