package app.mail.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

/**
 * Closes the drawer when it is open and otherwise opens it, suspending until the animation ends.
 */
suspend fun toggleDrawerCoroutine(drawerChannel: DrawerState) {
    val currentState = drawerChannel.currentValue
    if (currentState == DrawerValue.Open) {
        drawerChannel.close()
    } else {
        drawerChannel.open()
    }
}
