// Stand-in: Compose UI's FocusRequester (shrunk name j0.q(): its constructor); a() is requestFocus().
// Callers reach the member with `import j0.*`.
package j0

import androidx.compose.ui.focus.FocusRequester

fun q(): FocusRequester = FocusRequester()

fun FocusRequester.a() = requestFocus()
