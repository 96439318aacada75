// Stand-in: the wallet SDK's shared Json instance (kotlinx.serialization), lenient about unknown keys.
package app.wallet3.json

import kotlinx.serialization.json.Json

object JsonProvider {
    val json: Json = Json { ignoreUnknownKeys = true }
}
