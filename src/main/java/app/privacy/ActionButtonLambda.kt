package app.privacy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.buttons.CompactButton
import com.zalnelia.zalnelia_android.R

/**
 * Continue button content; onClick goes straight to the button, so the caller decides what
 * continuing does.
 */
class ActionButtonLambda(private val onClick: () -> Unit) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and the composer may skip
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 10: the second and fourth parameters take their defaults
            CompactButton(R.string.continue_txt, null, onClick, false, composer, 0, 10)
        }
    }
}
