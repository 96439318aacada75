// Stand-in: Compose's Orientation (androidx.compose.foundation.gestures) under the name app/gesture uses.
package app.gesture

typealias Orientation = androidx.compose.foundation.gestures.Orientation
