// Stand-in: Compose's SolidColor brush (shrunk name l0.a0_2).
package l0

typealias a0_2 = androidx.compose.ui.graphics.SolidColor
