// Stand-in: Compose's TextStyle (shrunk name I0.E_2).
package I0

typealias E_2 = androidx.compose.ui.text.TextStyle
