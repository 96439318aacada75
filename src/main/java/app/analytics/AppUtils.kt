/*
 * Gathers unrelated static helpers: array copies that insert or drop one or two slots, bitmap
 * creation, conversion between a 16-float array and an Android 3x3 Matrix, serialization
 * descriptor resolution, package fragment lookup, type-name rendering, image scale ratios, and
 * small JSON and attribution builders. Some helpers call others: packageFragments and
 * isPackageEmpty go through collectPackageFragments, mapModeOf goes through resolveDescriptor,
 * renderFqName goes through render, and replacePrefixes goes through differOnlyInNullability. An
 * instance also acts as an Instantiator and an ObjectConstructor, and the kind given at
 * construction chooses what get() returns.
 */
package app.analytics

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import colorspace.ColorSpaces
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzpi
import com.google.gson.internal.ObjectConstructor
import compose.ComposeUtils
import descriptors.Descriptor
import descriptors.DescriptorKind
import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import descriptors.StructureKind
import errors.ErrorType
import kotlinx.serialization.json.Json
import graphics.AndroidBitmap
import graphics.BitmapCompat
import graphics.BitmapConfigs
import json.JsonExceptions
import kotlinx.serialization.modules.SerializersModule
import names.FqName
import names.Name
import packages.OptimizedPackageFragmentProvider
import packages.PackageFragmentProvider
import app.keys.LocalComposeViews
import runtime.Composer
import coil.size.Scale
import supplier.Instantiator
import tracking.conversion.TrackingData
import typechecker.Keywords
import types.FlexibleType
import types.KotlinType
import java.util.ArrayDeque
import java.util.HashMap

class AppUtils(@JvmField val kind: Int) : Instantiator, ObjectConstructor<Any> {

    companion object {
        /**
         * Shared, mutable and nullable; nothing in this class assigns it, so readers must handle
         * null until a caller sets it.
         */
        @JvmField
        var instance: AppUtils? = null

        @JvmStatic
        fun createImageBitmap(width: Int, height: Int, config: Int): AndroidBitmap {
            val colorSpace = ColorSpaces.srgb
            val bitmapConfig = BitmapConfigs.toBitmapConfig(config)
            val bitmap: Bitmap
            // From API 26 on, the bitmap comes from BitmapCompat with the raw config int and the
            // sRGB color space. Below that, BitmapConfigs maps the int to a Bitmap.Config, no
            // display metrics are passed, and alpha is switched on after creation.
            if (Build.VERSION.SDK_INT >= 26) {
                bitmap = BitmapCompat.createBitmap(width, height, config, true, colorSpace)
            } else {
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(true)
            }
            return AndroidBitmap(bitmap)
        }

        // Returns a copy of the array with the two values inserted at the index
        @JvmStatic
        fun insertEntryAt(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Elements before index keep their places, those from index on move up by two, and the
            // pair fills the gap, e.g. [a, b, c, d] with index 2, key k and value v gives [a, b,
            // k, v, c, d]. An index outside 0 to array.size makes copyInto throw.
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Returns a copy of the array without the two values at the index
        @JvmStatic
        fun removeEntryAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Elements after the pair move down by two, e.g. [a, b, k, v, c, d] with index 2 gives
            // [a, b, c, d]; index + 2 must not exceed the size.
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Returns a copy of the array without the value at the index
        @JvmStatic
        fun removeNodeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // E.g. [a, b, c] with index 1 gives [a, c].
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, endIndex = index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun haveSameClass(first: Any, second: Any): Boolean = first.javaClass === second.javaClass

        // Follows contextual and inline descriptors to the descriptor they stand for
        @JvmStatic
        fun resolveDescriptor(descriptor: Descriptor, module: SerializersModule): Descriptor {
            // A contextual descriptor is replaced by the one the module registers for its captured
            // class, and the result is resolved again; when no class or no registration is found,
            // the contextual descriptor itself is returned. An inline descriptor is replaced by
            // its single element's descriptor, so nested wrappers unwrap fully.
            if (descriptor.kind == DescriptorKind.Contextual) {
                val capturedClass = ComposeUtils.capturedClass(descriptor)
                val contextual = capturedClass?.let { module.getContextual(it, emptyList()) }?.descriptor
                return if (contextual != null) resolveDescriptor(contextual, module) else descriptor
            }
            if (descriptor.isInline) {
                return resolveDescriptor(descriptor.getElementDescriptor(0), module)
            }
            return descriptor
        }

        @JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            // require throws IllegalArgumentException, and its message names both values unless
            // they are equal, e.g. size 3 with step 0 gives the two-value text, while size 0 with
            // step 0 gives the size-only text.
            require(size > 0 && step > 0) {
                if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
            }
        }

        @JvmStatic
        fun collectPackageFragments(provider: PackageFragmentProvider, fqName: FqName, list: ArrayList<Any?>) {
            // The optimized provider appends into the caller's list itself; for other providers
            // the returned collection is appended. In both cases entries already in the list are
            // kept.
            if (provider is OptimizedPackageFragmentProvider) {
                provider.collectPackageFragments(fqName, list)
            } else {
                list.addAll(provider.getPackageFragments(fqName))
            }
        }

        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            // Each ratio is destination over source for one axis. Ordinal 0 takes the larger
            // ratio, so both axes reach the destination, and ordinal 1 takes the smaller, so both
            // fit inside, e.g. 100x200 to 50x50 gives 0.5 and 0.25, hence 0.5 or 0.25. A zero
            // source side yields Infinity or NaN, not an exception.
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Searches the direct children of a view group for a view with the id
        @JvmStatic
        fun findViewInChildren(view: View?, id: Int): View? {
            // Each child's findViewById checks that child and its descendants, in child order, and
            // the first hit wins; the group itself is never matched.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        @JvmStatic
        fun isPackageEmpty(provider: PackageFragmentProvider, fqName: FqName): Boolean =
            if (provider is OptimizedPackageFragmentProvider) {
                // Other providers have every fragment collected just to test emptiness.
                provider.isEmpty(fqName)
            } else {
                packageFragments(provider, fqName).isEmpty()
            }

        @JvmStatic
        fun isErrorType(type: KotlinType): Boolean {
            // An error type counts after unwrapping, and so does a flexible type whose delegate is
            // an error type.
            val unwrapped = type.unwrap()
            return unwrapped is ErrorType || unwrapped is FlexibleType && unwrapped.delegate() is ErrorType
        }

        @JvmStatic
        fun isNightMode(composer: Composer): Boolean =
            (composer.consume(LocalComposeViews.configuration).uiMode and 0x30) == 32

        @JvmStatic
        fun packageFragments(provider: PackageFragmentProvider, fqName: FqName): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, list)
            return list
        }

        // Wraps the name in backticks when it is a keyword or holds other characters than letters, digits and '_'
        @JvmStatic
        fun render(name: Name): String {
            val string = name.asString()
            // isLetterOrDigit also accepts non-ASCII letters, so only other characters or a
            // keyword force backticks, e.g. my-name becomes `my-name` and foo_1 stays as it is.
            val needsEscaping = string in Keywords.KEYWORDS ||
                string.any { !Character.isLetterOrDigit(it) && it != '_' }
            return if (needsEscaping) "`" + name.asString() + "`" else name.asString()
        }

        @JvmStatic
        fun renderFqName(names: List<Name>): String = buildString {
            for (name in names) {
                // A dot goes in only once the builder holds text, so [a, b-c] renders as a.`b-c`.
                if (length > 0) {
                    append(".")
                }
                append(render(name))
            }
        }

        @JvmStatic
        fun replacePrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String,
        ): String? {
            // Both strings must start with their own prefix, or the result is null. The lower
            // remainder follows foldedPrefix, e.g. kotlin.MutableList<Int> with prefix
            // kotlin.Mutable, kotlin.List<Int> with prefix kotlin., and folded prefix
            // kotlin.(Mutable) give kotlin.(Mutable)List<Int>. Remainders that differ only in
            // nullability add a trailing '!', and any other difference gives null.
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
                val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)
                val folded = foldedPrefix + lowerWithoutPrefix
                if (lowerWithoutPrefix == upperWithoutPrefix) {
                    return folded
                }
                if (differOnlyInNullability(lowerWithoutPrefix, upperWithoutPrefix)) {
                    return "$folded!"
                }
            }
            return null
        }

        // Writes 4x4 values into the 3x3 matrix, then restores the first nine values
        @JvmStatic
        fun setAndroidMatrix(matrix: Matrix, values: FloatArray) {
            // These three values are saved before the first nine slots are overwritten, because
            // the restore needs them.
            val v2 = values[2]
            val v6 = values[6]
            val v8 = values[8]
            // Every entry of the third row and column must be zero except values[10], which must
            // be one.
            require(
                v2 == 0f && v6 == 0f && values[10] == 1f && values[14] == 0f &&
                    v8 == 0f && values[9] == 0f && values[11] == 0f,
            ) { "Android does not support arbitrary transforms" }
            val v0 = values[0]
            val v1 = values[1]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v7 = values[7]
            val v12 = values[12]
            val v13 = values[13]
            val v15 = values[15]
            // Slot r*3+c takes values[c'*4+r'], where 0, 1 and 2 map to 0, 1 and 3, so the third
            // axis is skipped, e.g. slot 2 takes values[12] and slot 6 takes values[3].
            values[0] = v0
            values[1] = v4
            values[2] = v12
            values[3] = v1
            values[4] = v5
            values[5] = v13
            values[6] = v3
            values[7] = v7
            values[8] = v15
            matrix.setValues(values)
            // Restoring the first nine slots leaves the caller's array as it was, so only the
            // Matrix changes; slots 9 to 15 are never written.
            values[0] = v0
            values[1] = v1
            values[2] = v2
            values[3] = v3
            values[4] = v4
            values[5] = v5
            values[6] = v6
            values[7] = v7
            values[8] = v8
        }

        // Reads the 3x3 matrix into 4x4 values
        @JvmStatic
        fun getAndroidMatrix(matrix: Matrix, values: FloatArray) {
            // values needs at least 16 slots, and the nine read values are saved first because the
            // expansion writes over the same slots. Each slot returns to the place
            // setAndroidMatrix reads it from, e.g. slot 2 goes to values[12], and the third row
            // and column become identity.
            matrix.getValues(values)
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            values[0] = v0
            values[1] = v3
            values[2] = 0f
            values[3] = v6
            values[4] = v1
            values[5] = v4
            values[6] = 0f
            values[7] = v7
            values[8] = 0f
            values[9] = 0f
            values[10] = 1f
            values[11] = 0f
            values[12] = v2
            values[13] = v5
            values[14] = 0f
            values[15] = v8
        }

        // 1 for plain kinds, 2 for lists and structured map keys, 3 for maps, 4 for polymorphic kinds
        @JvmStatic
        fun mapModeOf(desc: Descriptor, format: Json): Int {
            // Map keys are judged after resolveDescriptor, so an inline or contextual key counts
            // by the kind it resolves to. A map key that is neither primitive nor enum throws
            // unless allowStructuredMapKeys is set.
            val kind = desc.kind
            if (kind is PolymorphicKind) {
                return 4
            }
            if (kind != StructureKind.List) {
                if (kind != StructureKind.Map) {
                    return 1
                }
                val keyDescriptor = resolveDescriptor(desc.getElementDescriptor(0), format.module)
                val keyKind = keyDescriptor.kind
                if (keyKind is PrimitiveKind || keyKind == DescriptorKind.Enum) {
                    return 3
                }
                if (!format.configuration.allowStructuredMapKeys) {
                    throw JsonExceptions.invalidKeyKind(keyDescriptor)
                }
            }
            return 2
        }

        @JvmStatic
        fun buildAttributionParams(trackingData: TrackingData): Map<String, String> = with(trackingData) {
            mapOf(
                "source" to trackingData.source,
                "afid" to afid.orEmpty(),
                "utmMedium" to utmMedium.orEmpty(),
                "utmSource" to utmSource.orEmpty(),
                "utmCampaign" to utmCampaign.orEmpty(),
                "utmContent" to utmContent.orEmpty(),
            )
        }

        @JvmStatic
        fun differOnlyInNullability(lower: String, upper: String): Boolean =
            lower == upper.replace("?", "") ||
                (upper.endsWith("?") && lower + "?" == upper) ||
                "($lower)?" == upper

        // Appends the map as a JSON object with string values
        @JvmStatic
        fun appendJson(builder: StringBuilder, map: HashMap<String, String?>) {
            // Entries follow the HashMap's iteration order, not insertion order. Keys and non-null
            // values go between quotes as they are, a null value becomes bare null, and an empty
            // map gives {}, e.g. a to 1 and b to null give {"a":"1","b":null} in some order.
            builder.append("{")
            var first = true
            for (key in map.keys) {
                if (!first) {
                    builder.append(",")
                }
                val value = map[key]
                builder.append("\"")
                builder.append(key)
                builder.append("\":")
                if (value == null) {
                    builder.append("null")
                } else {
                    builder.append("\"")
                    builder.append(value)
                    builder.append("\"")
                }
                first = false
            }
            builder.append("}")
        }
    }

    /**
     * Each call returns a new empty ArrayDeque.
     */
    override fun construct(): Any = ArrayDeque<Any>()

    /**
     * kind 8 selects zzna.zzx() and any other kind zzpi.zzc(), and the chosen factory is called
     * again on every get().
     */
    override fun get(): Any = when (kind) {
        8 -> zzna.zzx()
        else -> zzpi.zzc()
    }
}
