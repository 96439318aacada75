/*
 * Holds a reusable composable that draws a size-46 circular icon from a fixed drawable resource.
 */
package account.dialog

import androidx.compose.runtime.Composable
import app.ui.components.CircularIcon

object AvatarDialogComposables {
    val avatarDialogContent: @Composable () -> Unit = {
        CircularIcon(2131230955, size = 46)
    }
}
