// Stand-in for Compose internals the text spans read: AndroidPathEffect.nativePathEffect (internal
// there) and Size.isUnspecified, as members the span files resolve in their own package.
package app.span

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified as sizeIsUnspecified
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect

internal val PathEffect.actualEffect: android.graphics.PathEffect get() = asAndroidPathEffect()

internal val Size.isUnspecified: Boolean get() = sizeIsUnspecified
