// Stand-in: kotlinx.serialization's JsonElement (h_2) and its serializer (n_2.a_6) under their shrunk names.
package ae

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

typealias h_2 = JsonElement

object n_2 {
    @JvmField
    val a_6: KSerializer<JsonElement> = JsonElement.serializer()
}
