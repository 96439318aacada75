// Stand-in: the inlined compound-key-hash update of Compose's Layout(...) (shrunk name Hd.u0_2.c):
// remember the hash and apply the setter to the node.
package Hd

import androidx.compose.runtime.Composer

object u0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(value: Int, composer: Composer, key: Int, block: Any) {
        composer.updateRememberedValue(value)
        composer.apply(key, block as Any.(Int) -> Unit)
    }
}
