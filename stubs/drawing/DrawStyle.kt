// Stand-in: Compose's draw styles (androidx.compose.ui.graphics.drawscope) under the names app/span uses.
package drawing

typealias DrawStyle = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias FillStyle = androidx.compose.ui.graphics.drawscope.Fill
typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke
