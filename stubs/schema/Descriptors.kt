// Stand-in: kotlinx.serialization's SerialDescriptor under the readable names a merged encoder uses (an enum's too).
package schema

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias EnumDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
