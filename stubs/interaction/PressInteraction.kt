// Stand-in: Compose foundation's PressInteraction under the readable package a merged ripple class imports.
package interaction

typealias PressInteraction = androidx.compose.foundation.interaction.PressInteraction
