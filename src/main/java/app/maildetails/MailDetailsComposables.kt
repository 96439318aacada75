/*
 * Supplies composable animated content that draws the loading indicator on a background read at
 * composition time.
 */
package app.maildetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.actions.LoadingIndicator
import Q.*

object MailDetailsComposables {
    // Typed as an AnimatedVisibilityScope extension so it can serve as animated content; the scope
    // goes unused.
    val animatedContentSpec: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            LoadingIndicator.drawLoadingIndicator(modifier = Modifier.background(Q.p0_2.a_6.current.n))
        }
}
