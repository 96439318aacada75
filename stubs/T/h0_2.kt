// Stand-in: Compose runtime's State as the screens hold it (shrunk name T.h0_2).
package T

typealias h0_2<T> = androidx.compose.runtime.State<T>
