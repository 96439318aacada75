// Stand-in: lifecycle-viewmodel's CreationExtras (shrunk name a2.a_2): a_3.b is CreationExtras.Empty.
package a2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    object a_3 {
        @JvmField
        val b: CreationExtras = CreationExtras.Empty
    }
}
