/*
 * Adapts a stored KClass into a Koin definition function that returns it on every call, ignoring
 * scope and parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal class ClassDefinition(val kClass: KClass<Any>) :
    (Scope, ParametersHolder) -> KClass<Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): KClass<Any> = kClass
}
