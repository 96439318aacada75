// Stand-in: Coil's AsyncImage (coil.compose, shrunk name F2.p_2.a): the image of model, scaled by contentScale, tinted by colorFilter.
package F2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object p_2 {
    @Composable
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, colorFilter: ColorFilter?) =
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale, colorFilter = colorFilter)
}
