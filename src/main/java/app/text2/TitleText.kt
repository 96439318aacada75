/*
 * Shows a title in the theme's hint color and draws nothing when the title is null.
 */
package app.text2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.mail2.ThemeHost

@Composable
fun TitleText(
    title: String?
) {
    if (title == null) return
    Text(
        text = title,
        color = ThemeHost.currentColors().hintColor
    )
}
