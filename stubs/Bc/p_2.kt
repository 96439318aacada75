// Stand-in: Kotlin's Function2 under its shrunk name.
package Bc

typealias p_2<P1, P2, R> = (P1, P2) -> R
