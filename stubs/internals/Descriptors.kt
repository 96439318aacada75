// Stand-in: kotlinx.serialization's SerialDescriptor under the names a merged encoder gives its primitive, element and inline uses.
package internals

typealias PrimitiveDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias ElementDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias InlineDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
