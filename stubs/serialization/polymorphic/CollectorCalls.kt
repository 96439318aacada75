// Stand-in: kotlinx.serialization's SerializersModuleCollector members under the shrunk names the merged registry
// calls (a, b: contextual; e: polymorphicDefaultSerializer; d: polymorphicDefaultDeserializer), handing on to them.
@file:Suppress("UNCHECKED_CAST")

package serialization.polymorphic

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector
import kotlin.reflect.KClass

/** contextual, with a provider that has no serializer to give (as NullSerializerProvider). */
internal fun SerializersModuleCollector.a(kClass: KClass<*>) =
    contextual(kClass as KClass<Any>, { _: List<KSerializer<*>> -> null } as (List<KSerializer<*>>) -> KSerializer<*>)

/** contextual with the given provider; none given: one that throws (as ThrowingSerializerProvider). */
internal fun SerializersModuleCollector.b(kClass: KClass<*>, provider: ((List<KSerializer<*>>) -> KSerializer<*>)?) =
    contextual(kClass as KClass<Any>, provider ?: { throw NullPointerException() })

internal fun SerializersModuleCollector.e(baseClass: KClass<*>, provider: (Any) -> SerializationStrategy<*>?) =
    polymorphicDefaultSerializer(baseClass as KClass<Any>, provider as (Any) -> SerializationStrategy<Any>?)

internal fun SerializersModuleCollector.d(baseClass: KClass<*>, provider: (String?) -> DeserializationStrategy<*>?) =
    polymorphicDefaultDeserializer(baseClass as KClass<Any>, provider as (String?) -> DeserializationStrategy<Any>?)
