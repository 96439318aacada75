// Stand-in: kotlin-reflect's Name and FqName (kotlin.reflect.jvm.internal.impl.name) as a merged renderer uses them;
// FqName is the QualifiedName the other stand-ins use.
package names

typealias FqName = QualifiedName

class Name(private val name: String) {
    fun asString(): String = name
    override fun toString(): String = name
}
