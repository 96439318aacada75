/*
 * Koin definition function whose every call ignores scope and parameters and returns mc.m_2
 * applied to the stored qualifier and class.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal class KeyedDefinition(val qualifier: String, val kClass: KClass<*>) :
    (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any = mc.m_2(qualifier, kClass)
}
