/*
 * Draws one rounded settings card: an icon and title on the left, then a switch, a right arrow or
 * nothing on the right depending on showSwitch, with an optional subtitle underneath. When
 * titleColor or iconColor is not given, the colour falls back to the theme's colour scheme. A
 * title equal to one string resource gets a circular icon frame and an untinted image. The card's
 * own click handler is off while a switch is shown, so those rows change only through the switch.
 */
package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mail2.ColorTokens
import app.mail2.ThemeHost
import app.R

@Composable
fun IconPreference(
    icon: Painter,
    title: String,
    modifier: Modifier = Modifier,
    showSwitch: Boolean? = null,
    onSwitchCheckChange: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    titleColor: Color? = null,
    iconColor: Color? = null,
    switchChecked: Boolean? = null,
    subtitle: String? = null,
) {
    val colors = ThemeHost.localColorScheme.current
    // Caller colours win; a null falls back to the scheme read from ThemeHost.
    val titleColorEffective = titleColor ?: colors.gray800OnLightGray200OnDark
    val iconColorEffective = iconColor ?: colors.blue600OnLightBlue400OnDark
    // The special title keeps the icon's own colours on a round background
    val isAbout = title == stringResource(R.string.quiz_overlay_label)
    // Default icon frame: a 6 dp rounded background, 10 dp padding and a 20 dp drawn size, so the
    // framed icon takes 20 + 2 × 10 = 40 dp.
    fun Modifier.nonSpecialIconModifier(): Modifier {
        return this
            .background(colors.iconBackground, RoundedCornerShape(6.dp))
            .padding(10.dp)
            .size(20.dp)
    }
    val iconModifier = when {
        // The circle frame is sized to match the default: 21.76 + 2 × 9.12 = 40 dp, so rows line
        // up whichever icon style they use.
        isAbout -> Modifier.background(ColorTokens.aboutIconBackground, CircleShape).padding(9.12.dp).size(21.76.dp)
        else -> Modifier.nonSpecialIconModifier()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = showSwitch != true) {
                onClick?.invoke()
            }
            .background(colors.cardBackground)
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = icon,
                    contentDescription = title,
                    modifier = iconModifier,
                    colorFilter = if (isAbout) null else ColorFilter.tint(iconColorEffective)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = title,
                    color = titleColorEffective,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Box {
                // showSwitch has three states: true shows a switch, false a right arrow, and null
                // leaves the trailing slot empty.
                when (showSwitch) {
                    true -> Switch(
                        checked = switchChecked == true,
                        onCheckedChange = onSwitchCheckChange,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ColorTokens.switchThumbChecked,
                            checkedTrackColor = ColorTokens.switchTrackChecked,
                            checkedBorderColor = Color.Transparent,
                        )
                    )
                    false -> Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = title,
                        tint = colors.gray800OnLightGray200OnDark
                    )
                    else -> Unit
                }
            }
        }
        // The spacer and subtitle appear only for a non-null subtitle; an empty string still adds
        // the 8 dp gap.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subtitle,
                color = ColorTokens.subtitleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.subtitle)),
                lineHeight = 20.sp,
            )
        }
    }
}
