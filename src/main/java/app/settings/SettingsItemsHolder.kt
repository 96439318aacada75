/*
 * Shares one composable lambda for lazy-list item slots.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer as SpacerComposables

object SettingsItemsHolder {
    /**
     * Runs in LazyItemScope so it can serve as item content; the padding puts 16 dp on every side,
     * giving a 32 dp gap.
     */
    val settingsItemContent: @Composable LazyItemScope.() -> Unit = {
        SpacerComposables(modifier = Modifier.padding(16.dp))
    }
}
