// Stand-in: kotlin-reflect's FqName (kotlin.reflect.jvm.internal.impl.name): a dotted class name.
package names

data class QualifiedName(val asString: String) {
    override fun toString(): String = asString
}
