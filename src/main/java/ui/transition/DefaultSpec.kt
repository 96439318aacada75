package ui.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/** The screens' enter transition: the navigation host's default fade-in (700 ms). */
fun defaultSpec(): EnterTransition = fadeIn(animationSpec = tween(700))
