// Stand-in: Compose's spring() animation spec; threshold is its visibilityThreshold.
package spec

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

fun <T> motionSpec(
    dampingRatio: Float = Spring.DampingRatioNoBouncy,
    stiffness: Float = Spring.StiffnessMedium,
    threshold: T? = null,
): SpringSpec<T> = spring(dampingRatio, stiffness, threshold)
