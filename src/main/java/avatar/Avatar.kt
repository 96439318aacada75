package avatar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A contact's picture, loaded from [url] and cropped to fill its (clipped) box. */
@Composable
fun Avatar(url: String, modifier: Modifier = Modifier.fillMaxSize()) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}
