// Stand-in: Compose foundation's PagerState as the screens hold it (shrunk name D.I_2).
package D

typealias I_2 = androidx.compose.foundation.pager.PagerState
