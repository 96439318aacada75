// Stand-in: Compose's Velocity (androidx.compose.ui.unit) under the name app/gesture uses.
package units

typealias Velocity = androidx.compose.ui.unit.Velocity
