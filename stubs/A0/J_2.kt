// Stand-in: Compose's Modifier (shrunk A0.J_2).
package A0

typealias J_2 = androidx.compose.ui.Modifier
