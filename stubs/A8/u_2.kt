// Stand-in: kotlinx.serialization's JsonElement.jsonObject accessor under a shrunk name (u_2.j).
package A8

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object u_2 {
    @JvmStatic
    fun j(element: JsonElement): JsonObject = element.jsonObject
}
