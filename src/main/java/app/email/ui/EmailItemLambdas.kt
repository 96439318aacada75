package app.email.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import images.SendResult

/**
 * Composable lambdas shared by all email items.
 */
object EmailItemLambdas {

    /** Overlay drawn over the avatar while it is visible. */
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        SendResult(
            2131230971,
            stringResource(id = 2131951699),
            Modifier.fillMaxSize(),
            ContentScale.Crop,
            null,
        )
    }
}
