// Stand-in: Compose foundation's ColumnScope under its shrunk name z.p_2 (the receiver of a column's content slot).
package z

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
