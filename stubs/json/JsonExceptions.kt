// Stand-in: kotlinx.serialization-json's InvalidKeyKindException (internal there): the error for a map key that is neither
// primitive nor enum when structured map keys are not allowed.
package json

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

object JsonExceptions {
    @JvmStatic
    fun invalidKeyKind(keyDescriptor: SerialDescriptor): SerializationException = SerializationException(
        "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
            "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\n" +
            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}
