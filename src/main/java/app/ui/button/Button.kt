/*
 * Builds pill-shaped Compose buttons whose background, border, content color, text style, padding
 * and height all come from theme helpers keyed by a ThemeShapes style, an AccountRepository size
 * and the enabled flag. ImageTextButton lays out an image slot, a spacer and text in one row.
 * StyledButton instead hands a ButtonData bundle of those derived values to caller content, which
 * draws its own row inside RoundedButton's transparent rounded Surface. TryAgainButton is a
 * fixed-label preset of ImageTextButton.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.horizontalSpacer
import theme.buttonBackgroundColor
import theme.buttonBorderColor
import theme.buttonContentColor
import theme.buttonHeight
import theme.buttonPadding
import theme.buttonTextStyle

@Composable
fun ImageTextButton(text: String,
                    image: @Composable (Color) -> Unit,
                    style: ThemeShapes,
                    size: AccountRepository,
                    padding: PaddingValues? = null,
                    enabled: Boolean = true,
                    onClick: (() -> Unit)? = null) {
    // The three colors come from the same style and enabled pair, so a disabled or restyled button
    // changes border, fill and content together.
    val background = buttonBackgroundColor(style, enabled)
    val border = buttonBorderColor(style, enabled)
    val tint = buttonContentColor(style, enabled)
    // copy keeps the size-based text settings but swaps in the tint, so the text color matches
    // what the image slot receives.
    val textStyle = buttonTextStyle(size).copy(color = tint)
    // Loading buttons are shown but cannot be clicked
    val clickEnabled = enabled && style != ThemeShapes.LOADING
    val height = buttonHeight(size)
    // RoundedCornerShape(100) is a percent shape, giving fully rounded ends; the Surface is
    // transparent so only the row's own background shows.
    Surface(shape = RoundedCornerShape(100), color = Color.Transparent) {
        // remember keyed on onClick keeps one NullableClickAction per distinct callback across
        // recompositions, and the wrapper turns a null onClick into a no-op. Padding comes last in
        // the chain, so the clickable area, border and background span the padded space.
        Row(modifier = Modifier
            .height(height)
            .clickable(enabled = clickEnabled,
                onClick = remember(onClick) { NullableClickAction(onClick) })
            .border(1.dp, border, RoundedCornerShape(100))
            .background(background)
            .padding(padding ?: buttonPadding(size)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            image(tint)
            // The spacer is added even when image draws nothing, as with TryAgainButton's empty
            // image.
            horizontalSpacer(4f)
            Text(text = text, style = textStyle)
        }
    }
}

/**
 * The caller's modifier goes on the inner Row, so height, click handling and colors set by the
 * caller apply to the row, not the Surface.
 */
@Composable
fun RoundedButton(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Surface(shape = RoundedCornerShape(100), color = Color.Transparent) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            content()
        }
    }
}

/**
 * Derives the same values as ImageTextButton but passes them to content instead of drawing a fixed
 * image and label; onClick is required here.
 */
@Composable
fun StyledButton(
    style: ThemeShapes,
    size: AccountRepository,
    enabled: Boolean = true,
    onClick: ()->Unit,
    content: @Composable RowScope.(ButtonData)->Unit
) {
    val background = buttonBackgroundColor(style, enabled)
    val border = buttonBorderColor(style, enabled)
    val tint = buttonContentColor(style, enabled)
    val textStyle = buttonTextStyle(size).copy(color = tint)
    val padding = buttonPadding(size)
    // Loading buttons are shown but cannot be clicked
    val clickEnabled = enabled && style != ThemeShapes.LOADING
    val height = buttonHeight(size)
    RoundedButton(
        modifier = Modifier
            .height(height)
            .clickable(enabled = clickEnabled, onClick = onClick)
            .background(background)
            .border(1.dp, border, RoundedCornerShape(100))
            .padding(padding)
    ) {
        // textStyle already carries the tint, so caller content can use it directly and match the
        // button's colors.
        content(ButtonData(size, style, textStyle, tint, background))
    }
}

/**
 * Preset with ACCENT and M defaults, always enabled, and a wider end padding (16 versus 12 at the
 * start).
 */
@Composable
fun TryAgainButton(style: ThemeShapes = ThemeShapes.ACCENT,
                   size: AccountRepository = AccountRepository.M,
                   onClick: () -> Unit) {
    ImageTextButton(
        text = "Try again",
        image = {} ,
        style = style,
        size = size,
        padding = PaddingValues(start = 12.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        enabled = true,
        onClick = onClick
    )
}
