// Stand-in: kotlin-reflect's ReflectJavaAnnotation (kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure).
package reflect

class JavaAnnotation(val annotation: Annotation) {
    override fun equals(other: Any?): Boolean = other is JavaAnnotation && annotation == other.annotation
    override fun hashCode(): Int = annotation.hashCode()
    override fun toString(): String = javaClass.name + ": " + annotation
}
