/*
 * Copies the entries of another CreationExtras into its own map, so that more keys can be put into
 * it afterward.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtrasBase() {
    init {
        this.map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        return map[key] as T
    }
}
