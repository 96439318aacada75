// Stand-in: kotlin-reflect's KotlinType (shrunk Hd.C_2) with N0() its unwrapped form, a FlexibleType (w_2: b lower, c upper bound) or a SimpleType (J_2).
package Hd

abstract class C_2 {
    abstract fun N0(): Unwrapped
}

sealed class Unwrapped : C_2() {
    override fun N0(): Unwrapped = this
}

abstract class J_2 : Unwrapped()

abstract class w_2(@JvmField val b: J_2, @JvmField val c: J_2) : Unwrapped()
