// Stand-in: Tink's PrimitiveConstructor under its shrunk name (q); a_2 is its PrimitiveConstructionFunction, whose
// constructPrimitive is b.
package com.google.crypto.tink.internal

import com.google.crypto.tink.Key

class q private constructor() {
    interface a_2 : PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any> {
        fun b(key: Key): Any

        override fun constructPrimitive(key: Key): Any = b(key)
    }
}
