// Stand-in: Compose UI's Shape under the name the merged border helper uses.
package graphics

interface OutlineShape : androidx.compose.ui.graphics.Shape
