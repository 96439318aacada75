package app.di

import kotlin.reflect.KClass

internal class ClassDefinition(val kClass: KClass<Any>) :
    (Lg.a_2, Ig.a_2) -> KClass<Any> {
    /**
     * Returns the stored kClass regardless of scope or parameters.
     */
    override fun invoke(scope: Lg.a_2, it: Ig.a_2): KClass<Any> = kClass
}
