// Stand-in: Compose runtime's Applier (shrunk name T.d_2).
package T

typealias d_2<N> = androidx.compose.runtime.Applier<N>
