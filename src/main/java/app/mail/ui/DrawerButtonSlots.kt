/*
 * Holds lazy-list item lambdas as object fields, so each lambda is created once. The item spacer
 * slot renders FooterItemContent.
 */
package app.mail.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

object DrawerButtonSlots {
    val leadingSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        SpacerItemContent()
    }
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        DividerItemContent()
    }
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        FooterItemContent()
    }
}
