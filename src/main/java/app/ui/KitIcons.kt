package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The kit's small tinted icons (Material icons; the first commit holds no art for them).

/** The kit buttons' icon slot: a wallet icon in the button's tint. */
@Composable
fun ColoredIcon(color: Color) =
    Icon(Icons.Filled.AccountBalanceWallet, contentDescription = null, tint = color, modifier = Modifier.size(14.dp))

/** Trailing arrow of a row that leads on. */
@Composable
fun NextArrow(color: Color) =
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = color, modifier = Modifier.size(14.dp))

/** Trailing icon of a row that opens elsewhere. */
@Composable
fun TrailingIcon(color: Color) =
    Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = color, modifier = Modifier.size(14.dp))
