// Stand-in: Compose's Size (androidx.compose.ui.geometry), which the shader span keeps under this name.
package geometry

typealias Color = androidx.compose.ui.geometry.Size
