// Stand-in: kotlinx.serialization's Json under the readable name a merged helper uses.
package format

typealias JsonFormat = kotlinx.serialization.json.Json
