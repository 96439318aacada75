/*
 * Each composable draws one Material icon at 14dp, tinted with the colour the caller passes, and
 * sets no content description, so accessibility services skip it.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DesktopWindows
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The platform tabs' icons (app.ui3.PlatformTabs), Material icons in the tab's colour.

@Composable
fun MobileIcon(color: Color) =
    Icon(Icons.Filled.PhoneAndroid, contentDescription = null, tint = color, modifier = Modifier.size(14.dp))

/**
 * Matches MobileIcon in size and tint, so the icons of both tabs line up.
 */
@Composable
fun DesktopIcon(color: Color) =
    Icon(Icons.Filled.DesktopWindows, contentDescription = null, tint = color, modifier = Modifier.size(14.dp))
