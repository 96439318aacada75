/*
 * Keeps one composable lambda instance that renders DrawerIconContent for reuse as a slot.
 */
package app.mail.ui

import androidx.compose.runtime.Composable

object DrawerIconSlots {
    val drawerIconLambda = @Composable {
        DrawerIconContent()
    }
}
