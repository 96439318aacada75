package settings.aliases

import T.*
import T.j_2
import app.ui.controls.TopAppBarKt

/**
 * Calls TopAppBar with 0, onBack, c and a title from Cf.c_2.p. When the check on p and c.r()
 * passes, only c.v() runs.
 */
class TitleBarContent(
    private val onBack: () -> Unit,
) : (j_2, Int) -> Unit {
    override fun invoke(
        c: j_2,
        p: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((p and 0xb) == 2 && c.r()) {
            c.v()
        } else {
            // The title is looked up again on every run of the body, not stored in a field.
            val title = Cf.c_2.p(2131951680, c)
            TopAppBarKt.TopAppBar(0, onBack, c, title)
        }
    }
}
