// Stand-in: CreationExtras.map, the extras' map that lifecycle 2.9 made internal (see CreationExtrasBase).
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

val CreationExtras.map: MutableMap<CreationExtras.Key<*>, Any?> get() = CreationExtrasBase.mapOf(this)
