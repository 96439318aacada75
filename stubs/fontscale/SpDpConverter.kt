// Stand-in: Compose's FontScaleConverter interface (androidx.compose.ui.unit.fontscaling) under the name fontscale uses.
package fontscale

typealias SpDpConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
