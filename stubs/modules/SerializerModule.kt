// Stand-in: kotlinx.serialization's SerializersModule under the readable name a merged helper uses.
package modules

typealias SerializerModule = kotlinx.serialization.modules.SerializersModule
