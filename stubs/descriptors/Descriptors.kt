// Stand-in: kotlinx.serialization's SerialDescriptor and serial kinds under the readable names a merged helper uses
// (DescriptorKind.Contextual and Enum are SerialKind.CONTEXTUAL and ENUM; StructureKind.List and Map the real LIST and MAP).
package descriptors

import kotlinx.serialization.descriptors.SerialKind

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias PolymorphicKind = kotlinx.serialization.descriptors.PolymorphicKind
typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind

object DescriptorKind {
    @JvmField val Contextual: SerialKind = SerialKind.CONTEXTUAL
    @JvmField val Enum: SerialKind = SerialKind.ENUM
}

object StructureKind {
    @JvmField val List: SerialKind = kotlinx.serialization.descriptors.StructureKind.LIST
    @JvmField val Map: SerialKind = kotlinx.serialization.descriptors.StructureKind.MAP
}
