// Stand-in: Compose foundation's PaddingValues as a Scaffold's content receives it (shrunk name z.o0_2).
package z

typealias o0_2 = androidx.compose.foundation.layout.PaddingValues
