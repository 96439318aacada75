// Stand-in for Coil's ViewSizeResolver interface (coil.size): a size resolver bound to a view.
package view

import android.view.View

interface ViewResolver<T : View> : SizeResolver {
    val view: T
    val subtractPadding: Boolean
}
