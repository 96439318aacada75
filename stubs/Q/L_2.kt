// Stand-in: material3's ButtonColors (shrunk name Q.L_2).
package Q

typealias L_2 = androidx.compose.material3.ButtonColors
