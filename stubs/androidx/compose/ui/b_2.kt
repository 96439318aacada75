// Stand-in: Compose UI's ComposedModifier (shrunk name androidx.compose.ui.b_2(inspectorInfo, factory)),
// made through Modifier.composed; the factory is a composable Modifier.() -> Modifier.
package androidx.compose.ui

import androidx.compose.ui.platform.InspectorInfo

@Suppress("UNCHECKED_CAST")
fun b_2(inspectorInfo: InspectorInfo.() -> Unit, factory: Any): Modifier =
    Modifier.composed(inspectorInfo, factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
