// Stand-in: Guava's ImmutableMap under its shrunk name; a_2 is its Builder (b = put, a = build).
package Q7

object l_2 {
    class a_2<K, V>(expectedSize: Int) {
        private val entries = LinkedHashMap<K, V>(expectedSize)

        fun b(key: K, value: V): a_2<K, V> {
            require(entries.put(key, value) == null) { "duplicate key: $key" }
            return this
        }

        fun a(): s_2<K, V> = s_2(entries)
    }
}
