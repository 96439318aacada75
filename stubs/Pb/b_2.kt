// Stand-in: Dagger's LazyClassKeyMap under its shrunk name: a map keyed by class names, read by class.
package Pb

import dagger.internal.LazyClassKeyMap

class b_2<V : Any>(byName: Map<String, V>) : Map<Class<*>, V> by LazyClassKeyMap.of(byName)
