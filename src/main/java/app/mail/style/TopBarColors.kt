package app.mail.style

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Top app bar colours of the mail screens: the given container colour, the theme's content colours. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBarColors(containerColor: Color): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(containerColor = containerColor, scrolledContainerColor = containerColor)
