package app.privacy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of one SectionTitle call so that call can be replayed on recomposition.
 */
class ComposeWrapperLambda(
    private val value: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes the section title with the flags it was first called with
        SectionTitle(value, modifier, composer, N0.D_2.v(changedFlags or 1), defaults)
    }
}
