// Stand-in: Guava's ImmutableMap under its shrunk name: an unmodifiable copy.
package Q7

class s_2<K, V>(entries: Map<K, V>) : Map<K, V> by java.util.Collections.unmodifiableMap(LinkedHashMap(entries))
