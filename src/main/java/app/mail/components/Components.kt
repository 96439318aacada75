package app.mail.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.controls.SideMenuButton

/** The title bar's side-menu (drawer) button. */
@Composable
fun plainSurface(onClick: () -> Unit) = SideMenuButton(onClick)

/** The title bar's search button in [color]. */
@Composable
fun tintedSurface(color: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Search, contentDescription = null, tint = color) }
}

/** The title bar's account button. */
@Composable
fun avatarButton(onClick: () -> Unit, contentDescription: String?) =
    app.ui.controls.avatarButton(null, onClick, contentDescription)
