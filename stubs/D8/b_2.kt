// Stand-in: Compose's Modifier chaining (shrunk D8.b_2): c(element, modifier) is modifier.then(element).
package D8

import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun c(element: Modifier, modifier: Modifier): Modifier = modifier.then(element)
}
