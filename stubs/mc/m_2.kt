// Stand-in for a merged R8 class: a value keyed by a qualifier and a class (a Koin definition key).
package mc

import kotlin.reflect.KClass

data class m_2(val qualifier: String, val kClass: KClass<*>)
