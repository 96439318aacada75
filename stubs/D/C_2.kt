// Stand-in: Compose foundation's PagerScope (shrunk name D.C_2).
package D

typealias C_2 = androidx.compose.foundation.pager.PagerScope
