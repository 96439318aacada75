// Stand-in: kotlinx.serialization's SerializationStrategy and SerializationException under the names a merged encoder imports.
package serialization

typealias SerializationStrategy<T> = kotlinx.serialization.SerializationStrategy<T>
typealias Serializer<T> = kotlinx.serialization.SerializationStrategy<T>
typealias SerializationException = kotlinx.serialization.SerializationException
