// Stand-in: Json.module, the merged helper's name for kotlinx.serialization's Json.serializersModule.
package app.analytics

import kotlinx.serialization.json.Json

internal val Json.module get() = serializersModule
