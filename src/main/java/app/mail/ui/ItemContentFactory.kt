package app.mail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.mail2.MailColors

/** Content of a lazy list item showing a drawer entry that runs [onClick] when pressed. */
internal fun itemContent(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    InboxDrawerContent(
        2131231114,
        stringResource(2131951848),
        onClick,
        color = MailColors.drawerAction
    )
}
