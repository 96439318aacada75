/*
 * Koin definition function that returns the same stored JsonAdapterEntry on every call, ignoring
 * scope and parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EntryDefinition(val entry: JsonAdapterEntry<Any>) :
    (Scope, ParametersHolder) -> JsonAdapterEntry<Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): JsonAdapterEntry<Any> {
        return entry
    }
}
