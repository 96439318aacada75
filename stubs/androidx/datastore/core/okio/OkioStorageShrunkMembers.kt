// Stand-in: the shrunk member names of datastore's OkioStorage that merged lambdas read: c (producePath),
// d (the lazy canonical path), and on its companion e (the active files) and f (their lock); read through reflection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

package androidx.datastore.core.okio

import okio.Path

@Suppress("UNCHECKED_CAST")
private fun <T> OkioStorage<*>.field(name: String): T =
    OkioStorage::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

val OkioStorage<*>.c: () -> we.A_2 get() = { we.A_2(field<() -> Path>("producePath")()) }

val OkioStorage<*>.d: Lazy<we.A_2> get() = lazy { we.A_2(field<Lazy<Path>>("canonicalPath\$delegate").value) }

@Suppress("UNCHECKED_CAST")
internal val OkioStorage.Companion.e: MutableSet<String>
    get() = OkioStorage::class.java.getDeclaredField("activeFiles").apply { isAccessible = true }.get(null) as MutableSet<String>

internal val OkioStorage.Companion.f: Any get() = activeFilesLock
