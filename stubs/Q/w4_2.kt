// Stand-in: material3's SnackbarHostState (shrunk name Q.w4_2).
package Q

typealias w4_2 = androidx.compose.material3.SnackbarHostState
