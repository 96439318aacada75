package app.ui.controls

import app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.mail2.ColorTokens

/**
 * The default tint is the fixed ColorTokens.defaultTint, not a theme color.
 */
@Composable
fun TintedIconButton(
    onClick: () -> Unit,
    tint: Color = ColorTokens.defaultTint
) {
    IconButton(
        onClick = onClick
    ) {
        // The auto-mirrored arrow flips direction in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back),
            tint = tint
        )
    }
}
