package app.ui2

import androidx.compose.runtime.Composable
import app.ui.button.LinkButton
import app.ui.button.LinkButtonStyle

    /**
     * Small link-style button labelled "Copy link" with the copy icon; enabled and onClick go
     * straight to LinkButton.
     */
    @Composable
    fun CopyLinkButton(enabled: Boolean = true, onClick: () -> Unit) = LinkButton(
        text = "Copy link",
        startIcon = CopyLinkIcon,
        size = LinkButtonStyle.S,
        enabled = enabled,
        onClick = onClick
    )
