// Stand-in: Compose runtime's State (shrunk name T.g1_2).
package T

typealias g1_2<T> = androidx.compose.runtime.State<T>
