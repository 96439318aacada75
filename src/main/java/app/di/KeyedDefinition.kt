package app.di

import kotlin.reflect.KClass

internal class KeyedDefinition(val qualifier: String, val kClass: KClass<*>) :
    (Lg.a_2, Ig.a_2) -> Any {
    /**
     * Ignores scope and parameters; the result depends only on qualifier and kClass.
     */
    override fun invoke(scope: Lg.a_2, it: Ig.a_2): Any = mc.m_2(qualifier, kClass)
}
