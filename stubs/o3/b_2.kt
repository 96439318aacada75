// Stand-in: the Coinbase Wallet SDK's Json instance under its shrunk name (b_2.a_6): b() decodes a
// string, a() a JsonElement (hands on to kotlinx.serialization).
package o3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class b_2 private constructor(private val json: Json) {
    fun <T> b(deserializer: DeserializationStrategy<T>, text: String): T = json.decodeFromString(deserializer, text)

    fun <T> a(deserializer: DeserializationStrategy<T>, element: JsonElement): T = json.decodeFromJsonElement(deserializer, element)

    companion object {
        @JvmField
        val a_6 = b_2(Json { ignoreUnknownKeys = true })
    }
}
