// Stand-in: Compose foundation's ColumnScope under its shrunk name.
package z

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
