// Stand-in: the Coinbase Wallet SDK's message (c_2: sender key c, content d) and its deserializer
// (d_2, given the content cipher): {"sender": key, "content": {"encrypted": base64} or {"response":
// {"requestId", "values"}} or {"failure": {"requestId", "description"}}}.
package o3

import crypto.serialization.PublicKeySerializer
import java.security.PublicKey
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class c_2(@JvmField val c: PublicKey, @JvmField val d: q3.d_2)

class d_2(private val cipher: q3.e_2) : DeserializationStrategy<c_2> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("o3.c_2")

    override fun deserialize(decoder: Decoder): c_2 {
        val json = decoder as JsonDecoder
        val message = json.decodeJsonElement().jsonObject
        val sender = json.json.decodeFromJsonElement(PublicKeySerializer, message.getValue("sender"))
        var content = message.getValue("content").jsonObject
        content["encrypted"]?.let {
            val plain = cipher.decrypt(java.util.Base64.getDecoder().decode(it.jsonPrimitive.content))
            content = Json.parseToJsonElement(String(plain, Charsets.UTF_8)).jsonObject
        }
        return c_2(sender, content(content))
    }

    private fun content(content: JsonObject): q3.d_2 {
        content["response"]?.jsonObject?.let {
            return q3.d_2.d_3(it.getValue("requestId").jsonPrimitive.content, it["values"])
        }
        val failure = content.getValue("failure").jsonObject
        return q3.d_2.c_2(failure.getValue("requestId").jsonPrimitive.content, failure["description"]?.jsonPrimitive?.content.orEmpty())
    }
}
