// Stand-in: the wallet list's row (shrunk Za.j_2.a) as decompiled callers call it: image, label, an optional tag,
// the content padding, trailing content and a loading flag, then the click, composer, changed flags and default mask
// (bit 2 the tag, bit 5 the flag). The row takes clicks unless it is loading.
package Za

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import T.isDefault
import T.runComposable

object j_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        image: Any,
        label: String,
        tag: String?,
        contentPadding: PaddingValues,
        trailing: Any,
        isLoading: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runComposable(composer) {
        val loading = if (default.isDefault(5)) false else isLoading
        val shownTag = if (default.isDefault(2)) null else tag
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = !loading, onClick = onClick).padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (image as (Composer, Int) -> Any?)(currentComposer, 0)
            Spacer(Modifier.width(8.dp))
            Text(label, modifier = Modifier.weight(1f))
            if (shownTag != null) Text(shownTag)
            (trailing as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }
}
