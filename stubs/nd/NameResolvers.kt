// Stand-in: kotlin-reflect's metadata name resolver and binary version (kotlin.reflect.jvm.internal.impl.metadata.deserialization) under their shrunk names.
package nd

/** NameResolver: a(index) is the qualified class name, b(index) whether it is local. */
interface c_2 {
    fun getString(index: Int): String
    fun a(index: Int): String
    fun b(index: Int): Boolean
}

/** NameResolverImpl. */
interface d_2 : c_2

/** BinaryVersion. */
open class a_2(vararg val numbers: Int)
