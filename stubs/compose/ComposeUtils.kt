// Stand-in: kotlinx.serialization's SerialDescriptor.capturedKClass under the name a merged helper calls.
package compose

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import kotlin.reflect.KClass

object ComposeUtils {
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun capturedClass(descriptor: SerialDescriptor): KClass<*>? = descriptor.capturedKClass
}
