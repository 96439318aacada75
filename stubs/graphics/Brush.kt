// Stand-in: Compose's ShaderBrush (androidx.compose.ui.graphics) under the name app/span uses.
package graphics

typealias Brush = androidx.compose.ui.graphics.ShaderBrush
