// Stand-in: kotlin-reflect's class helpers (kotlin.reflect.jvm.internal.impl.descriptors.runtime
// ReflectClassUtil): a class's id and its JVM descriptor.
package reflect

import names.QualifiedName

class ClassIdName(private val fqName: String) {
    fun asFqName(): QualifiedName = QualifiedName(fqName)
}

object ReflectClasses {
    @JvmStatic
    fun classId(klass: Class<*>): ClassIdName = ClassIdName(klass.name.replace('$', '.'))

    /** The JVM type descriptor: I, Z, [I, Ljava/lang/String; ... */
    @JvmStatic
    fun desc(klass: Class<*>): String = when {
        klass == Void.TYPE -> "V"
        klass.isArray -> klass.name.replace('.', '/')
        klass.isPrimitive -> when (klass) {
            Integer.TYPE -> "I"
            java.lang.Long.TYPE -> "J"
            java.lang.Boolean.TYPE -> "Z"
            java.lang.Byte.TYPE -> "B"
            java.lang.Short.TYPE -> "S"
            Character.TYPE -> "C"
            java.lang.Float.TYPE -> "F"
            else -> "D"
        }
        else -> "L" + klass.name.replace('.', '/') + ";"
    }
}
