/*
 * Supplies contextual serializers for SerializerRegistry.getContextual. NullSerializerProvider
 * always yields null and equals any other NullSerializerProvider, while ThrowingSerializerProvider
 * throws NullPointerException on every call, and getContextual passes that exception on.
 */
package serialization.polymorphic

import kotlinx.serialization.KSerializer

sealed class SerializerProvider {

    abstract fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    class ThrowingSerializerProvider : SerializerProvider() {
        override fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            throw NullPointerException()
        }
    }

    class NullSerializerProvider : SerializerProvider() {
        override fun provide(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? = null

        override fun equals(other: Any?): Boolean = other is NullSerializerProvider

        override fun hashCode(): Int = throw NullPointerException()
    }
}
