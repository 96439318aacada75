package app.ui.controls

import app.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mail2.ColorTokens

/**
 * Holds the labelled icon content shown by [ToolbarIconButton].
 */
object LabelledIconHolder {
    /**
     * One shared lambda. Its resources and tint resolve anew in each composition that invokes it.
     */
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_24dp),
            contentDescription = stringResource(id = R.string.go_to),
            tint = ColorTokens.iconTint,
            modifier = Modifier.size(24.dp)
        )
    }
}
