package transition

import androidx.compose.animation.EnterTransition

/** The screens' enter transition (ui.transition.defaultSpec) under the name the root host imports. */
fun defaultSpec(): EnterTransition = ui.transition.defaultSpec()
