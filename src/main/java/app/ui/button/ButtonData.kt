/*
 * Bundles the values StyledButton derives, letting caller content match the button's text, tint
 * and background.
 */
package app.ui.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class ButtonData(val size: AccountRepository,
                      val style: ThemeShapes,
                      val textStyle: TextStyle,
                      val tint: Color,
                      val background: Color)
