package app.mail.ui

import androidx.navigation.NavDeepLinkDslBuilder

/**
 * The pattern has no arguments, so only this exact URI matches.
 */
val mailDeepLinkConfig: NavDeepLinkDslBuilder.() -> Unit = {
    uriPattern = "app://mailclient.example/mail"
}
