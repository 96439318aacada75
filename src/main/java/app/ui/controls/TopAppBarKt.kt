package app.ui.controls

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.mail2.ThemeHost
import app.ui.controls.BackButton as NavigateBackButton

/**
 * The opt-in is needed because Material3's TopAppBar is experimental. The inner call resolves to
 * Material3's version through its lambda arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    onNavigateBack: () -> Unit
) {
    // Material3's TopAppBar, not this function.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = ThemeHost.localColorScheme.current.divider,
                style = MaterialTheme.typography.headlineSmall
            )
        },
        navigationIcon = {
            NavigateBackButton(onNavigateBack, ThemeHost.currentColors().topBarIcon)
        }
    )
}
