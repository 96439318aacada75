// Stand-in: Compose runtime's MutableIntState (shrunk name T.g0_2); n() reads and k(v) writes the value.
package T

import androidx.compose.runtime.MutableIntState

typealias g0_2 = MutableIntState

inline fun MutableIntState.n(): Int = intValue
inline fun MutableIntState.k(value: Int) { intValue = value }
