/*
 * Serves one of two roles, chosen by the constructor that built it. Built from a producer lambda,
 * it is a data handler whose invoke runs that lambda on a DataFailure. Built from a Type, it is a
 * Gson object constructor that reflectively creates an empty EnumMap keyed by the type's enum
 * class. invoke needs the lambda form and construct needs the Type form.
 */
package cache.enummap

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import datahandler.DataFailure
import datahandler.NewDataHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap

internal class EnumMapConstructor : NewDataHandler, ObjectConstructor<Any> {
    // Holds either the data producer or the EnumMap type, depending on the constructor used.
    private val source: Any

    constructor(produceNewData: DataFailure.() -> Any) {
        source = produceNewData
    }

    constructor(type: Type) {
        source = type
    }

    override operator fun invoke(input: DataFailure): Any {
        return (source as DataFailure.() -> Any).invoke(input)
    }

    override fun construct(): Any {
        val type: Type = source as Type
        val parametrized: ParameterizedType = type as? ParameterizedType ?: throw JsonIOException("Invalid EnumMap type: $type")
        // For EnumMap<Color, V> the first type argument is Color. It must be a plain Class, so a
        // non-parameterized type or a nested generic key raises JsonIOException.
        val arg: Type = parametrized.actualTypeArguments[0]
        val enumClass: Class<*> = arg as? Class<*> ?: throw JsonIOException("Invalid EnumMap type: $type")

        @Suppress("UNCHECKED_CAST")
        return EnumMap::class.java.getConstructor(Class::class.java).newInstance(enumClass)
    }
}
