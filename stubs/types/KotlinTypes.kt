// Stand-in: kotlin-reflect's KotlinType and FlexibleType (kotlin.reflect.jvm.internal.impl.types), as a merged helper reads them.
package types

abstract class KotlinType {
    /** The type behind any wrapper. */
    abstract fun unwrap(): KotlinType
}

abstract class FlexibleType : KotlinType() {
    /** The lower bound the type stands for. */
    abstract fun delegate(): KotlinType
}
