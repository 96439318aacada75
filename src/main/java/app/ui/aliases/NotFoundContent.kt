/*
 * Builds a scrolling screen that shows a provider description with tappable "URL" spans, then
 * either the error section or the alias list, depending on whether any aliases exist. All of this
 * sits in a single LazyColumn item, so the screen scrolls but the alias rows are not composed
 * lazily. Selection state and alias callbacks pass straight through to AliasSection, while the
 * not-found texts, index and hyperlink go to ErrorSection. The JvmName renames this file's facade
 * class, which frees the default name NotFoundContentKt for the object below, whose function takes
 * a Composer, changed flags and a default bitmask.
 */
@file:JvmName("NotFoundContentFile")

package app.ui.aliases

import app.settings2.AliasEntity
import app.util3.openUrl
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.localColorScheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import T.runComposable

@Composable
fun NotFoundContent(
    providerDescription: AnnotatedString,
    selectedAlias: AliasEntity?,
    aliases: List<AliasEntity>,
    selectAlias: (AliasEntity) -> Unit,
    deselectAlias: (AliasEntity) -> Unit,
    notFoundTitle: String,
    notFoundDescription: AnnotatedString,
    index: Int,
    hyperlink: String,
    notFoundSubButtonText: AnnotatedString,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    LazyColumn(modifier = modifier.fillMaxSize()) {
        item {
            Spacer(modifier = Modifier.height(20.dp))
            // The first "URL" annotation covering the tapped offset is opened, exactly as in
            // ErrorSection.
            ClickableText(
                text = providerDescription,
                style = TextStyle(
                    color = localColorScheme.current.gray700OnLightGray300OnDark,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                ),
                onClick = { offset ->
                    providerDescription.getStringAnnotations(
                        tag = "URL",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let { annotation -> openUrl(context, annotation.item) }
                },
            )
            Spacer(modifier = Modifier.height(44.dp))

            // The branch depends only on whether the list is empty. An empty list shows
            // ErrorSection and leaves selectedAlias and the alias callbacks unused. A non-empty
            // list shows AliasSection and leaves the not-found texts, index and hyperlink unused.
            if (aliases.isEmpty()) {
                // No aliases
                ErrorSection(
                    title = notFoundTitle,
                    description = notFoundDescription,
                    index = index,
                    hyperlink = hyperlink,
                    subButtonText = notFoundSubButtonText,
                )
            } else {
                AliasSection(
                    selectedAlias = selectedAlias,
                    aliases = aliases,
                    selectAlias = selectAlias,
                    deselectAlias = deselectAlias,
                    modifier = modifier
                )
            }
        }
    }
}

/** NotFoundContent for decompiled callers that pass their composer, changed flags and default mask. */
object NotFoundContentKt {
    @JvmStatic
    fun NotFoundContent(
        providerDescription: AnnotatedString,
        selectedAlias: AliasEntity?,
        aliases: List<AliasEntity>,
        selectAlias: (AliasEntity) -> Unit,
        deselectAlias: (AliasEntity) -> Unit,
        notFoundTitle: String,
        notFoundDescription: AnnotatedString,
        index: Int,
        hyperlink: String,
        notFoundSubButtonText: AnnotatedString,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = runComposable(composer) {
        // Bit 10 of default controls modifier, which is parameter 10 counting from zero. With
        // default = 1024, the plain Modifier is used even if one was passed, and a null modifier
        // also falls back to it. Every other argument is forwarded unchanged.
        app.ui.aliases.NotFoundContent(
            providerDescription, selectedAlias, aliases, selectAlias, deselectAlias, notFoundTitle,
            notFoundDescription, index, hyperlink, notFoundSubButtonText,
            if (default and (1 shl 10) != 0 || modifier == null) Modifier else modifier,
        )
    }
}
