// Stand-in: Compose UI's Modifier (shrunk name androidx.compose.ui.d_2); d_2.a_2.a (Modifier.Companion) is
// in the Java class androidx.compose.ui.d_2.a_2.
package androidx.compose.ui

typealias d_2 = Modifier
