package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The rounded frame of the kit's containers. */
val ContainerShape = RoundedCornerShape(24.dp)
