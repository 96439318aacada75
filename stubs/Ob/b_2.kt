// Stand-in: Hilt's GeneratedComponentManager under its shrunk name (b = generatedComponent); joined to the real interface.
package Ob

import dagger.hilt.internal.GeneratedComponentManager

interface b_2 : GeneratedComponentManager<Any> {
    fun b(): Any

    override fun generatedComponent(): Any = b()
}
