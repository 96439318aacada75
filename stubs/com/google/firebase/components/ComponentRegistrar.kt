// Stand-in: Firebase components' ComponentRegistrar: a class that lists the components it contributes.
package com.google.firebase.components

interface ComponentRegistrar {
    fun getComponents(): List<Component<*>>
}
