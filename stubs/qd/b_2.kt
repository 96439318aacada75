// Stand-in: kotlin-reflect's ClassId (kotlin.reflect.jvm.internal.impl.name) under its shrunk name: f(string, isLocal) is ClassId.fromString.
package qd

data class b_2(val packageFqName: String, val relativeClassName: String, val isLocal: Boolean) {
    companion object {
        /** "a/b/C.D" is package a.b, class C.D. */
        @JvmStatic
        fun f(string: String, isLocal: Boolean): b_2 {
            val slash = string.lastIndexOf('/')
            return if (slash < 0) b_2("", string.replace('/', '.'), isLocal)
            else b_2(string.substring(0, slash).replace('/', '.'), string.substring(slash + 1), isLocal)
        }
    }
}
