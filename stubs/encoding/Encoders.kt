// Stand-in: kotlinx.serialization's Encoder and CompositeEncoder under the readable package a merged encoder imports.
package encoding

typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder
