/*
 * Loose helpers sharing no state: building serial descriptors and resolving serializers for a
 * KType, packing floats, reading streams, searching for newlines, formatting and shifting dates,
 * looking up keys in parallel hash arrays, deriving default colors and building avatar URLs. The
 * only cached value is the color set that defaultColors stores back on its scheme.
 */
package serialization

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import app.mail.model.Contact
import app.mail.model.ContactWithAvatar
import c7.J_2
import com.google.android.gms.internal.measurement.zzna
import com.google.android.gms.internal.measurement.zzow
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.TimeZone
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Supplies a measurement flag value selected by [type]. */
class FlagSupplier(val type: Int) : J_2 {
    /**
     * Only types 8 and 9 get their own values; every other type falls back to zzna.zzad(),
     * narrowed to Int.
     */
    override fun zza(): Any = when (type) {
        8 -> zzna.zzl().toInt()
        9 -> zzow.zzb()
        else -> zzna.zzad().toInt()
    }
}

/**
 * Refuses any name that matches a key class's name as returned by Zd.i0_2.a, either bare or with a
 * kotlin. prefix, ignoring case. If that name is Int, both kotlin.int and INT are rejected.
 */
fun primitiveDescriptor(serialName: String, kind: Xd.d_2): Zd.h0_2 {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    for (primitive in Zd.i0_2.a.keys) {
        val simpleName = Zd.i0_2.a(primitive.simpleName!!)
        if (serialName.equals("kotlin.$simpleName", ignoreCase = true) ||
            serialName.equals(simpleName, ignoreCase = true)
        ) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exist " + Zd.i0_2.a(simpleName) +
                    "Serializer.\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                    .trimIndent()
            )
        }
    }
    return Zd.h0_2(serialName, kind)
}

/** Packs two floats into one long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask stops sign extension of a negative low word from filling the high half; for
    // example, packFloats(1f, -0f) gives 0x3F80000080000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Replaces the hash array a and the entry array b with fresh ones of the given capacity; old
 * entries are not copied and the count c is not changed.
 */
fun allocArrays(map: r.b_2, capacity: Int) {
    map.a = IntArray(capacity)
    map.b = arrayOfNulls<Any>(capacity)
}

/**
 * Elements must be added inside builderAction, because the element count is read from the
 * builder's b list right after it runs; the kind is always Xd.k_2.a_2.a.
 */
fun buildClassDescriptor(
    serialName: String,
    typeParameters: Array<Xd.e_2>,
    builderAction: (Xd.a_2) -> Unit
): Xd.f_2 {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    val builder = Xd.a_2(serialName)
    builderAction(builder)
    return Xd.f_2(serialName, Xd.k_2.a_2.a, builder.b.size, typeParameters.toList(), builder)
}

/**
 * Follows the same flow as buildClassDescriptor with a caller-chosen kind; the class kind is
 * refused.
 */
fun buildDescriptor(
    serialName: String,
    kind: Xd.j_2,
    typeParameters: Array<Xd.e_2>,
    builder: (Xd.a_2) -> Unit
): Xd.f_2 {
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    require(kind != Xd.k_2.a_2.a) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val descriptorBuilder = Xd.a_2(serialName)
    builder(descriptorBuilder)
    return Xd.f_2(serialName, kind, descriptorBuilder.b.size, typeParameters.toList(), descriptorBuilder)
}

/**
 * Formats the message only on failure, so passing checks cost no formatting.
 */
fun checkState(condition: Boolean, format: String, vararg args: Any?) {
    if (!condition) {
        throw IllegalStateException(String.format(format, *args))
    }
}

/**
 * Returns the index of the first newline at or after startIndex, or text.length if there is none;
 * for example, ("ab\ncd", 0) gives 2.
 */
fun findNextNewline(startIndex: Int, text: String): Int {
    for (i in startIndex until text.length) {
        if (text[i] == '\n') {
            return i
        }
    }
    return text.length
}

/**
 * Returns the start of the line holding startIndex. For ("ab\ncd", 4), text[3] is checked and then
 * text[2] is '\n', so the result is 3.
 */
fun findPrevNewline(startIndex: Int, text: String): Int {
    for (i in startIndex downTo 1) {
        if (text[i - 1] == '\n') {
            return i
        }
    }
    return 0
}

/**
 * Creates a new formatter on each call, so no SimpleDateFormat is shared; the output is in UTC and
 * uses the default locale.
 */
fun Date.formatUtcDate(): String = SimpleDateFormat(
    "yyyy-MM-dd HH:mm:ss z"
).let { parser ->
    parser.timeZone = TimeZone.getTimeZone("UTC")
    parser.format(this)
}

/**
 * Builds the twelve colors once from the scheme's roles and caches them on colorScheme.Q, so later
 * calls return the same object.
 */
fun defaultColors(colorScheme: Q.o0_2): Q.e0_2 {
    var colors = colorScheme.Q
    if (colors == null) {
        colors = Q.e0_2(
            Q.p0_2.c(colorScheme, S.c_2.c),
            l0.u_2.h,
            Q.p0_2.c(colorScheme, S.c_2.a),
            l0.u_2.h,
            l0.u_2.b(0.38f, Q.p0_2.c(colorScheme, S.c_2.b)),
            l0.u_2.h,
            l0.u_2.b(0.38f, Q.p0_2.c(colorScheme, S.c_2.b)),
            Q.p0_2.c(colorScheme, S.c_2.a),
            Q.p0_2.c(colorScheme, S.c_2.f),
            l0.u_2.b(0.38f, Q.p0_2.c(colorScheme, S.c_2.b)),
            l0.u_2.b(0.38f, Q.p0_2.c(colorScheme, S.c_2.e)),
            l0.u_2.b(0.38f, Q.p0_2.c(colorScheme, S.c_2.b))
        )
        colorScheme.Q = colors
    }
    return colors
}

/**
 * Binary-searches the hash array, then probes neighbouring entries with the same hash
 * for [key]. Returns the bitwise inverse of an insertion point when the key is absent.
 */
fun indexOf(map: r.b_2, key: Any?, hash: Int): Int {
    val size = map.c
    if (size == 0) {
        return -1
    }
    var index = try {
        // An out-of-range index means the arrays changed size during the search, so it is reported
        // as concurrent modification.
        s.a_2.a(map.c, hash, map.a)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    if (index < 0) {
        return index
    }
    if (key == map.b[index]) {
        return index
    }
    // Probes forward through the run of equal hashes and then backward; end stops past the run.
    // With hashes [3,5,5,7], an absent key of hash 5 and a search that hits 1, end reaches 3 and
    // the result is -4.
    var end = index + 1
    while (end < size && map.a[end] == hash) {
        if (key == map.b[end]) {
            return end
        }
        end++
    }
    index--
    while (index >= 0 && map.a[index] == hash) {
        if (key == map.b[index]) {
            return index
        }
        index--
    }
    return end.inv()
}

fun hasNoGetter(property: Rc.M_2): Boolean = property.getter == null

/**
 * The unchecked cast lets restore take Any, so a non-list argument fails only when restore
 * actually runs.
 */
fun <Original, Saveable> listSaver(
    save: (Any?, Original) -> List<Saveable>,
    restore: (List<Saveable>) -> Original?
): Lc.c_2 {
    @Suppress("UNCHECKED_CAST")
    return Lc.c_2(
        { scope: Any?, value: Original -> save(scope, value) },
        restore as (Any) -> Original?
    )
}

/**
 * The URL uses the lowercase hex MD5 of the email's UTF-8 bytes, asking for a 128-pixel image with
 * an identicon default and rating g.
 */
fun avatarOf(contact: Contact): ContactWithAvatar {
    val email = contact.email
    val md5 = MessageDigest.getInstance("MD5")
    val digest = md5.digest(email.toByteArray())
    val url = "https://www.gravatar.com/avatar/" +
        digest.joinToString("") { "%02x".format(it) } +
        "?s=128&d=identicon&r=g"
    return ContactWithAvatar(contact, url)
}

/**
 * Returns null for zero seconds, and otherwise time plus seconds×1000; for example, 90 adds 90000
 * ms. The require throws unless seconds is below Long.MAX_VALUE minus time.
 */
fun Date.plusSeconds(seconds: Long): Date? {
    require(Long.MAX_VALUE - time > seconds) {
        "Adding $seconds seconds to this date would cause time to overflow."
    }
    return if (seconds == 0L) null else Date(1000 * seconds + time)
}

/**
 * Copies the stream in 4096-byte chunks until read returns -1; the stream is not closed.
 */
@Throws(IOException::class)
fun readAllBytes(stream: InputStream): ByteArray {
    val output = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    while (true) {
        val read = stream.read(buffer, 0, 4096)
        if (read < 0) {
            return output.toByteArray()
        }
        output.write(buffer, 0, read)
    }
}

/**
 * Keeps reading because one read may return fewer bytes than asked for. With 10 wanted and end of
 * stream after 6, it returns 6.
 */
@Throws(IOException::class)
fun readFully(stream: InputStream, buffer: ByteArray, offset: Int, length: Int): Int {
    var total = 0
    while (total < length) {
        val read = stream.read(buffer, offset + total, length - total)
        if (read < 0) {
            break
        }
        total += read
    }
    return total
}

/**
 * With no type arguments, it tries A2.f_2.i, then the Zd.i0_2.a table, then the module. Otherwise
 * it resolves each argument first: recursively when failOnMissingSerializer is false, where any
 * miss returns null, or through U6.b_2.r when it is true.
 */
@Suppress("UNCHECKED_CAST")
fun serializerOf(
    module: ce.b_2,
    type: KType,
    failOnMissingSerializer: Boolean
): Vd.b_2<Any?>? {
    val kClass = Zd.b0_2.c(type)
    val kClassNullable = type.isMarkedNullable
    val typeProjections = type.arguments
    val parameterizedType = typeProjections.map {
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
    }

    val argSerializerResult: Vd.b_2<out Any?>? = if (parameterizedType.isEmpty()) {
        A2.f_2.i(kClass) ?: Zd.i0_2.a[kClass] ?: module.b(kClass, emptyList())
    } else {
        val mapped: List<Vd.b_2<Any?>> = if (!failOnMissingSerializer) {
            parameterizedType.map {
                serializerOf(module = module, type = it, failOnMissingSerializer = false)
                    ?: return null
            }
        } else {
            parameterizedType.map { U6.b_2.r(module, it) }
        }

        // The class decides how many argument serializers are used; for example, Map<String, Int>
        // gives Zd.L_2 of mapped[0] and mapped[1], and Triple uses three.
        when (kClass) {
            Collection::class,
            List::class,
            MutableList::class,
            ArrayList::class ->
                Zd.e_2(mapped[0])
            HashSet::class ->
                Zd.D_2(mapped[0])
            Set::class,
            MutableSet::class,
            LinkedHashSet::class ->
                Zd.N_2(mapped[0])
            HashMap::class ->
                Zd.B_2(mapped[0], mapped[1])
            Map::class,
            MutableMap::class,
            LinkedHashMap::class ->
                Zd.L_2(mapped[0], mapped[1])
            Map.Entry::class ->
                Zd.T_2(mapped[0], mapped[1])
            Pair::class ->
                Zd.a0_2(mapped[0], mapped[1])
            Triple::class ->
                Zd.r0_2(mapped[0], mapped[1], mapped[2])
            else -> {
                if (kClass.java.isArray) {
                    Zd.j0_2(
                        parameterizedType[0].classifier as KClass<Any>,
                        mapped[0]
                    )
                } else {
                    A2.f_2.i(kClass, *mapped.toTypedArray())
                        ?: (A2.f_2.i(kClass)
                            ?: Zd.i0_2.a[kClass]
                            ?: module.b(kClass, mapped))
                }
            }
        }
    }

    return argSerializerResult?.let {
        // A result for a type marked nullable passes through C.q.h; a null result stays null.
        if (kClassNullable) C.q.h(it) else it
    } as Vd.b_2<Any?>?
}

/**
 * Scales each axis separately; for example, 100×50 with the factor (2, 0.5) gives 200×25.
 */
fun scaleSize(size: Size, scaleFactor: ScaleFactor): Size =
    Size(scaleFactor.scaleX * size.width, scaleFactor.scaleY * size.height)
