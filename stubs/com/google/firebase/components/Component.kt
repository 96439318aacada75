// Stand-in: Firebase components' Component (no served package runs here): a named value a registrar contributes.
package com.google.firebase.components

class Component<T> private constructor(val name: String?, val value: T) {
    companion object {
        @JvmStatic
        fun <T> intoSet(value: T, name: String? = null): Component<T> = Component(name, value)
    }
}
