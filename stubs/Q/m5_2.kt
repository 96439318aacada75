// Stand-in: material3's TabPosition (shrunk name Q.m5_2).
package Q

typealias m5_2 = androidx.compose.material3.TabPosition
