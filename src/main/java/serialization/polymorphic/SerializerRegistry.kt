/*
 * Keeps serializer lookups keyed by Kotlin class, in one of two shapes chosen by the constructor.
 * Built without arguments, all five fields hold the same empty map, so installTo registers nothing
 * and every lookup returns null; installTo and the find methods cast the fields to Map and need
 * this shape. Built with a callback, the fields hold that callback, three insertion-ordered sets
 * and an InvalidationTask over this registry, and onSetChanged calls the callback when an add
 * brings the sets' combined size to 1.
 */
package serialization.polymorphic

import invalidation.InvalidationTask
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector
import kotlin.reflect.KClass

/**
 * Holds contextual and polymorphic serializer lookups. The callback constructor reuses the same
 * fields as three change sets and notifies the callback once the first item has been added.
 */
@Suppress("UNCHECKED_CAST")
class SerializerRegistry {
    @JvmField
    val contextualProviders: Any

    @JvmField
    val polymorphicSerializers: Any

    @JvmField
    val polymorphicDefaultSerializers: Any

    @JvmField
    val polymorphicDeserializers: Any

    @JvmField
    val polymorphicDefaultDeserializers: Any

    constructor() {
        contextualProviders = emptyMap<Any?, Any?>()
        polymorphicSerializers = contextualProviders
        polymorphicDefaultSerializers = polymorphicSerializers
        polymorphicDeserializers = polymorphicDefaultSerializers
        polymorphicDefaultDeserializers = polymorphicDeserializers
    }

    fun installTo(collector: SerializersModuleCollector) {
        // Each contextual entry maps a KClass to a SerializerProvider, and the when covers both
        // sealed subtypes.
        for ((key, value) in contextualProviders as Map<*, *>) {
            val kClass = key as KClass<*>
            when (value as SerializerProvider) {
                is SerializerProvider.NullSerializerProvider -> collector.a(kClass)
                is SerializerProvider.ThrowingSerializerProvider -> collector.b(kClass, null)
            }
        }

        // The map is nested, from base class to concrete class to serializer, and each pair is
        // registered separately.
        for ((baseClass, map) in polymorphicSerializers as Map<*, *>) {
            for ((concreteClass, serializer) in map as Map<*, *>) {
                collector.polymorphic(
                    baseClass as KClass<Any>,
                    concreteClass as KClass<Any>,
                    serializer as KSerializer<Any>
                )
            }
        }

        for ((baseClass, provider) in polymorphicDefaultSerializers as Map<*, *>) {
            collector.e(
                baseClass as KClass<*>,
                provider as (Any) -> SerializationStrategy<*>?
            )
        }

        for ((baseClass, deserializer) in polymorphicDefaultDeserializers as Map<*, *>) {
            collector.d(
                baseClass as KClass<*>,
                deserializer as (String?) -> DeserializationStrategy<*>?
            )
        }
    }

    fun getContextual(kClass: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
        // A class with no provider gives null; otherwise the provider decides, and an exception
        // from a throwing provider propagates.
        val provider = (contextualProviders as Map<*, *>)[kClass] as SerializerProvider? ?: return null
        return provider.provide(typeArgumentsSerializers)
    }

    /**
     * First tries the serializer registered under the serial name s for baseClass. If there is
     * none, or the entry is not a KSerializer, it falls back to the base class's default function
     * called with s.
     */
    fun findPolymorphicDeserializer(s: String?, baseClass: KClass<*>): DeserializationStrategy<*>? =
        ((polymorphicDeserializers as Map<*, *>)[baseClass] as Map<*, *>?)?.get(s) as? KSerializer<*>
            ?: ((polymorphicDefaultDeserializers as Map<*, *>)[baseClass] as? (String?) -> DeserializationStrategy<*>?)
                ?.invoke(s)

    fun findPolymorphicSerializer(
        value: Any,
        baseClass: KClass<*>
    ): SerializationStrategy<*>? {
        if (!baseClass.java.isInstance(value)) {
            return null
        }
        // The lookup uses the exact runtime class, so a subclass of a registered class finds
        // nothing here and goes to the default function, which receives the value itself.
        return ((polymorphicSerializers as Map<*, *>)[baseClass] as Map<*, *>?)?.get(value::class) as? SerializationStrategy<*>
            ?: ((polymorphicDefaultSerializers as Map<*, *>)[baseClass] as? (Any) -> SerializationStrategy<*>?)
                ?.invoke(value)
    }

    fun onSetChanged(set: LinkedHashSet<Any?>, value: Any?) {
        // Sizes are summed across all three sets: adding "x" to an empty first set gives 1+0+0 = 1
        // and fires the callback. A second distinct item makes 2, and a duplicate add returns
        // false, so neither fires again.
        if (set.add(value)) {
            val size = (polymorphicSerializers as LinkedHashSet<*>).size
            val total = (polymorphicDefaultSerializers as LinkedHashSet<*>).size + size
            if ((polymorphicDeserializers as LinkedHashSet<*>).size + total == 1) {
                val task = polymorphicDefaultDeserializers as InvalidationTask
                (contextualProviders as (InvalidationTask) -> Unit).invoke(task)
            }
        }
    }

    constructor(onFirstChange: (InvalidationTask) -> Unit) {
        contextualProviders = onFirstChange
        polymorphicSerializers = LinkedHashSet<Any?>()
        polymorphicDefaultSerializers = LinkedHashSet<Any?>()
        polymorphicDeserializers = LinkedHashSet<Any?>()
        polymorphicDefaultDeserializers = InvalidationTask(this)
    }
}
