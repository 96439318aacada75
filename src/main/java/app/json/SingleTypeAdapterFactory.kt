/*
 * Supports a single type: when q.i of the requested type is k_2's class it returns AppUtils(2),
 * otherwise it throws IllegalArgumentException naming the type.
 */
package app.json

import app.util.AppUtils
import C.q
import z9.k_2
import z9.l_2
import java.lang.reflect.Type

class SingleTypeAdapterFactory : l_2.a_2 {
    override fun a(type: Type): l_2<Any, Any> {
        return when (q.i(type)) {
            k_2::class.java -> AppUtils(2)
            else -> throw IllegalArgumentException("$type is not supported.")
        }
    }
}
