package app.privacy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import T.isDefault
import T.runComposable

/** SectionTitle as decompiled callers call it: with the composer, the changed flags and the default mask. */
fun SectionTitle(titleRes: Int, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    runComposable(composer) { SectionTitle(titleRes, if (default.isDefault(1)) Modifier else modifier) }
