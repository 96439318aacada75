// Stand-in: kotlinx.serialization's SerialDescriptor as the merged hashing code reads it, and the
// iterator over its element descriptors (elementDescriptors).
package descriptor

interface TypeDescriptor {
    fun serialName(): String?
    fun kind(): Any?
    fun elementsCount(): Int
    fun getElementDescriptor(index: Int): TypeDescriptor
}

class ElementIterator(private val descriptor: TypeDescriptor) : Iterator<Any> {
    private var index = 0
    override fun hasNext(): Boolean = index < descriptor.elementsCount()
    override fun next(): Any = descriptor.getElementDescriptor(index++)
}
