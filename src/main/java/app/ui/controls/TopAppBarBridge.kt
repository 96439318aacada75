package app.ui.controls

import androidx.compose.runtime.Composer
import T.runComposable

/** TopAppBar for decompiled callers that pass their composer (TopAppBarKt.TopAppBar(changed, onBack, composer, title)). */
object TopAppBarKt {
    @JvmStatic
    fun TopAppBar(changed: Int, onNavigateBack: () -> Unit, composer: Composer, title: String) =
        runComposable(composer) { app.ui.controls.TopAppBar(title, onNavigateBack) }
}
