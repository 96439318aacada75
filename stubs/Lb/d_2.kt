// Stand-in: Hilt's ApplicationComponentManager under its shrunk name (b = generatedComponent): hands on to the real one.
package Lb

import dagger.hilt.android.internal.managers.ApplicationComponentManager

class d_2(supplier: e_2) {
    private val manager = ApplicationComponentManager(supplier)

    fun b(): Any = manager.generatedComponent()
}
