/*
 * An icon button that calls onCancel, tinted with the app's onSearchContainer color.
 */
package app.mail.ui2

import androidx.compose.runtime.Composable
import app.mail2.appColors
import app.ui.controls.TintedIconButton

@Composable
fun SearchIconContent(onCancel: () -> Unit) {
    TintedIconButton(onCancel, appColors().onSearchContainer)
}
